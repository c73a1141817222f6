/*
 * A reusable semantics block that hides the node it is applied to from accessibility services.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object InvisibleToUserSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Opt-in is required because invisibleToUser is marked experimental in Compose UI.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
