/*
 * Applies a focus request flag. When the flag is true, it clears the pending flag first and then
 * asks the requester for focus; when it is false, it clears focus through the focus manager.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

fun FocusRequestEffect(
    requestFocus: Boolean,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    pendingState: MutableState<Boolean>
) {
    if (requestFocus) {
        pendingState.value = false
        focusRequester.requestFocus()
    } else {
        focusManager.clearFocus()
    }
}
