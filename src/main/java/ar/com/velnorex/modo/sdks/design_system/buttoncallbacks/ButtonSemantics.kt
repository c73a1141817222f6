/*
 * Semantics block that sets the button role, enables traversal grouping and applies a content
 * description that is fixed when the object is constructed.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role

@Suppress("MemberNameEqualsClassName")
internal class ButtonSemantics(
    private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        with(semantics) {
            this.role = Role.Button
            this.isTraversalGroup = true
            // The this@ label reads the constructor field, not the receiver's same-named
            // contentDescription property that the with block brings into scope.
            this.contentDescription = this@ButtonSemantics.contentDescription
        }
    }
}
