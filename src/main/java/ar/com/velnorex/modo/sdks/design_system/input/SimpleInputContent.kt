/*
 * Builds a composable lambda that renders SimpleInput with all eighteen given settings passed
 * through unchanged and in the same order. They are captured when simpleInputContent is called, so
 * plain values such as value, isError or enabled stay fixed for that lambda. state, being a
 * MutableState, can still change after capture. onCreditCardChange is passed in SimpleInput's
 * third position.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ar.com.velnorex.modo.sdks.design_system.components.simpleinput.SimpleInput
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Arguments reach SimpleInput by position, not by name, so any reorder of these parameters or of
 * SimpleInput's must be mirrored in the call below to keep each value in its slot.
 */
fun simpleInputContent(
    themeProvider: ThemeProvider,
    state: MutableState<String>,
    onCreditCardChange: (String) -> Unit,
    value: String,
    label: String,
    placeholder: String,
    readOnly: Boolean,
    isError: Boolean,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    isFocusable: Boolean,
    color: Color,
    enabled: Boolean,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    maxLines: Int,
    singleLine: Boolean,
    maxWidth: Boolean,
): @Composable () -> Unit = {
    SimpleInput(
        themeProvider,
        state,
        onCreditCardChange,
        value,
        label,
        placeholder,
        readOnly,
        isError,
        leadingContent,
        trailingContent,
        isFocusable,
        color,
        enabled,
        keyboardType,
        imeAction,
        maxLines,
        singleLine,
        maxWidth
    )
}
