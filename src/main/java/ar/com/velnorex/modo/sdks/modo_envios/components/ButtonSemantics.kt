/*
 * Semantics block that marks a node as a button and gives it a fixed spoken description, so it can
 * be passed wherever Compose expects a semantics lambda.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

class ButtonSemantics(
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        role = Role.Button
        contentDescription = description
    }
}
