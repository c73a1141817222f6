package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class InputValidationSuspend(
    val textState: MutableState<TextFieldValue>,
    val limitEnabled: Boolean,
    val maxLength: Int,
    val wasDigitsOnly: MutableState<Boolean>,
    val formatState: MutableState<String>,
    val fallbackValue: String,
    val alternateValue: String,
    val validState: MutableState<Boolean>,
    val onValueChange: (String) -> Unit,
)

suspend fun InputValidationSuspend.CallInputValidation() {
    val localTextValue = textState.value.text
    // Apply text limit if enabled
    if (limitEnabled && localTextValue.length > maxLength) {
        // The checks below still use localTextValue, which was read before this truncation.
        // Over-long input therefore still counts as long on this pass.
        val truncated = localTextValue.take(maxLength)
        textState.value = textState.value.copy(text = truncated, selection = TextRange(truncated.length))
    }
    /**
     * Needs exactly maxLength digits. With maxLength 10, nine digits give false.
     */
    val isDigitsOnly = localTextValue.all { it.isDigit() } && localTextValue.length == maxLength
    // Non-empty text that has a non-digit, is too long or starts with '0'
    val startsWithZeroOrLong = localTextValue.isNotEmpty() && (!localTextValue.all { it.isDigit() }
            || localTextValue.length > maxLength
            || localTextValue.firstOrNull() == '0')
    val currentText = wasDigitsOnly.value
    val firstChar = localTextValue.firstOrNull()

    /**
     * Order matters: case 1 must run first because it clears wasDigitsOnly. Case 3 only keeps the
     * old format while the flag is still set.
     */
    val outputText = when {
        // Case 1: Text starts with a non-zero digit, clear the flag and show the fallback text
        currentText && firstChar != null && firstChar.isDigit() && localTextValue.first() != '0' -> {
            wasDigitsOnly.value = false
            fallbackValue
        }
        // Case 2: Invalid input, show the alternate text
        !currentText && startsWithZeroOrLong -> {
            alternateValue
        }
        // Case 3: Mantain state
        currentText -> formatState.value
        // Default
        else -> fallbackValue
    }

    formatState.value = outputText
    /**
     * True only for exactly maxLength digits whose first digit is not '0'.
     */
    validState.value = isDigitsOnly && !startsWithZeroOrLong
    /**
     * Passes the text as read at the start, untruncated even when it was cut above.
     */
    onValueChange(localTextValue)
}
