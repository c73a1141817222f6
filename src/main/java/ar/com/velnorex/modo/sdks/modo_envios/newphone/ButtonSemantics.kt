/*
 * Semantics block that marks a node as a button for accessibility services and uses the given text
 * as what they announce.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role

class ButtonSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver,
    ) {
        // A traversal group makes screen readers visit the button's children together before
        // moving on.
        receiver.isTraversalGroup = true
        receiver.role = Role.Button
        receiver.contentDescription = description
    }
}
