/*
 * Sets accessibility semantics that present a node as a single button with a fixed description.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role

class ButtonSemanticsBlock(val contentDescription: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        with(properties) {
            // Marks the node as a traversal group with the Button role. The qualified this below
            // makes the class field the source of the description.
            isTraversalGroup = true
            role = Role.Button
            this.contentDescription = this@ButtonSemanticsBlock.contentDescription
        }
    }
}
