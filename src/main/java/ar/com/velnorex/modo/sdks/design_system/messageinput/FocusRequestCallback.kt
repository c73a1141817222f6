/*
 * Callback that moves focus to the requester and then runs the optional onFocused hook.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.ui.focus.FocusRequester

class FocusRequestCallback(
    private val focusRequester: FocusRequester,
    private val onFocused: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
        onFocused?.invoke()
    }
}
