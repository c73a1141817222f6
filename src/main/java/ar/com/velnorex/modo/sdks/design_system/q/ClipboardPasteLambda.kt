package ar.com.velnorex.modo.sdks.design_system.q

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.filterDigits
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.takeLastLimited

import app.strings.StringDecoder

/**
 *  Callback executed when the paste button is pressed.
 *  It retrieves the current text from the system clipboard, sanitizes it
 *  (removes non-digit characters), enforces the maximum length, and then
 *  updates the state accordingly. If the result after filtering is blank:
 *  - Sets error state to `true`.
 *  - Provides the `emptyValue` string to the result state.
 *
 *  Otherwise:
 *  - Resets error state to `false`.
 *  - Updates the digits state and propagates the sanitized result
 *    to the [onResult] callback.
 *  - Resets the result state to `null`.
 */
internal class ClipboardPasteLambda(
    private val clipboardManager: ClipboardManager,
    private val maxLength: Int,
    private val errorState: MutableState<Boolean>,
    private val resultState: MutableState<String>?,
    private val emptyValue: String,
    private val digitsState: MutableState<String>,
    private val onResult: (String) -> Unit,
) : () -> Unit {
    /**
     * A clipboard with no text falls back to a decoded constant instead of failing. Digits are
     * filtered before the length limit, so maxLength counts digits only.
     */
    override fun invoke() {
        // Retrieve the current text from the clipboard
        val pastedText = clipboardManager.getText()?.text ?: StringDecoder.decode("Gugt")

        // Apply filter: only digits and enforce maximum length
        val filteredText = pastedText.filterDigits()
            .takeLastLimited(maxLength)

        // Handle blank result: display error & provide fallback
        if (filteredText.isBlank()) {
            // The digits state and onResult are left untouched, so the last accepted value stays
            // in place.
            errorState.value = true
            resultState?.value = emptyValue
        } else {
            // Valid input: update state and notify listeners
            errorState.value = false
            // This is set before onResult, so a callback that reads digitsState already sees the
            // new digits.
            digitsState.value = filteredText
            onResult(filteredText)
            // Clears any emptyValue left by an earlier blank paste. When resultState is null, no
            // result is reported either way.
            resultState?.value = ""
        }
    }
}
