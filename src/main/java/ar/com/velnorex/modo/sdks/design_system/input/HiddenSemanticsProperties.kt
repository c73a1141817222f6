/*
 * Semantics lambda that calls invisibleToUser on the node so screen readers skip it;
 * NativeFunctions applies it to the placeholder text.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object HiddenSemanticsProperties : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
