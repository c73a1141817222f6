/*
 * Suspending effect, run from a coroutine: when requestFocus is set it waits delayMillis, moves
 * focus to the requester, then optionally hides the soft keyboard.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

class FocusRequestEffect(
    val requestFocus: Boolean,
    val delayMillis: Long,
    val focusRequester: FocusRequester,
    val hideKeyboardAfterFocus: Boolean,
    val keyboardController: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        if (requestFocus) {
            delay(delayMillis)
            focusRequester.requestFocus()
            if (hideKeyboardAfterFocus) {
                // A null controller leaves the keyboard alone, but focus has still moved.
                keyboardController?.hide()
            }
        }
    }
}
