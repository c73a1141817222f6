/*
 * Semantics block that marks a node as a button for accessibility services, groups its children
 * for traversal and gives the node a fixed spoken description. Because it implements the function
 * type, an instance can be passed wherever a semantics lambda of that type is accepted.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role

@Suppress("MemberNameEqualsClassName")
internal class ButtonDescriptionSemantics(
    private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            this.role = Role.Button
            this.isTraversalGroup = true
            this.contentDescription = this@ButtonDescriptionSemantics.contentDescription
        }
    }
}
