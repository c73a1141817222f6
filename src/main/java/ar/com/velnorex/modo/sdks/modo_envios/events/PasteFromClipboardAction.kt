/*
 * Pastes clipboard text into a text field held in shared state, or raises an error flag and a
 * message when nothing usable is there.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.takeLastLimited

import app.strings.StringDecoder

class PasteFromClipboardAction(
    val clipboardManager: ClipboardManager,
    val maxLength: Int,
    val hasError: MutableState<Boolean>,
    val inputValue: MutableState<TextFieldValue>,
    val onPasted: (String) -> Unit,
    val helperText: MutableState<String?>?,
    val emptyMessage: String?,
) : () -> Unit {
    override fun invoke() {
        // When the clipboard has no text, a decoded fallback string is used instead, and it goes
        // through the same length limit.
        val text = clipboardManager.getText()?.text ?: StringDecoder.decode("GM2M")
        // The text is cut by takeLastLimited with maxLength before any state changes. The paste
        // counts only if the result is non-empty.
        val limited = text.takeLastLimited(maxLength)
        if (limited.isNotEmpty()) {
            hasError.value = false
            // A collapsed selection at limited.length puts the cursor after the last character.
            // For example, pasting 10 characters places it at index 10.
            inputValue.value = TextFieldValue(text = limited, selection = TextRange(limited.length))
            onPasted(limited)
            // The helper message is cleared only after onPasted has received the text. When
            // helperText is null, it is skipped in both branches.
            helperText?.value = null
        } else {
            // An empty result sets the error flag and shows emptyMessage, which may itself be
            // null.
            hasError.value = true
            helperText?.value = emptyMessage
        }
    }
}
