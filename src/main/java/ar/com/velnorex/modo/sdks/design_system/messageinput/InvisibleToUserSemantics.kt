/*
 * Semantics block that hides a node from accessibility services. The opt-in is needed because
 * invisibleToUser is marked experimental in Compose UI.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object InvisibleToUserSemantics : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
