/*
 * Holds every argument of the design-system MessageInput composable and forwards them unchanged
 * when invoked, so the configured input can be passed around as a ready composable lambda.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import ar.com.velnorex.modo.sdks.design_system.components.inputmessage.MessageInput
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class MessageInputContent(
    private val value: String,
    private val placeholder: String,
    private val maxLength: Int,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val color: Color?,
    private val textState: MutableState<TextFieldValue>,
    private val onValueChange: ((String) -> Unit)?,
    private val onFocus: (() -> Unit)?,
    private val themeProvider: ThemeProvider,
    private val trailingContent: (@Composable () -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // textState is the same MutableState object the caller holds, so any write MessageInput
        // makes to it is seen by the caller without a callback. onValueChange, onFocus and
        // trailingContent may each be null.
        MessageInput(
            value = value,
            placeholder = placeholder,
            maxLength = maxLength,
            enabled = enabled,
            singleLine = singleLine,
            color = color,
            textState = textState,
            onValueChange = onValueChange,
            onFocus = onFocus,
            themeProvider = themeProvider,
            trailingContent = trailingContent
        )
    }
}
