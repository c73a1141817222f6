/*
 * Stateless semantics block that hides its node from accessibility services through the
 * experimental invisibleToUser call.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

object HideFromUserSemanticsSecond : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is required because invisibleToUser is marked experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
