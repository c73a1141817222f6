/*
 * Suspending effect that drives the soft keyboard from one flag: true hides it, false shows it,
 * and a null controller does nothing.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardVisibilityEffect(
    val hideKeyboard: Boolean,
    val keyboardController: SoftwareKeyboardController?
) {
    suspend operator fun invoke() {
        if (hideKeyboard) {
            keyboardController?.hide()
        } else {
            keyboardController?.show()
        }
    }
}
