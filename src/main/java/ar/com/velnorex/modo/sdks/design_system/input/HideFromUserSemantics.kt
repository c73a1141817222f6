/*
 * Semantics block that marks a node invisible to accessibility services, held as a stateless
 * object passable as a lambda.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object HideFromUserSemantics : (SemanticsPropertyReceiver) -> Unit {
    /**
     * invisibleToUser is an experimental Compose UI API, so calling it needs this opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
