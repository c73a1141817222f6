/*
 * Packages a Compose semantics block as a class, so one instance can be handed to a semantics
 * modifier and applied to whatever receiver it is invoked with.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role

class ButtonSemanticsBlock(
    private val contentDescription: String
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.Button
        // Marks the button as a traversal group, so accessibility traversal keeps its children
        // together with it.
        semantics.isTraversalGroup = true
        semantics.contentDescription = contentDescription
    }
}
