/*
 * Holds the state and callbacks that ClipBoardTextButton needs and renders it with a ten-character
 * limit; text the button delivers goes through a TextLimitHandler, which truncates it, writes it
 * to the field state and then calls onValueChange.
 */
package ar.com.velnorex.modo.sdks.design_system.phoneinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue

import ar.com.velnorex.modo.sdks.design_system.components.clipboardTextButton.ClipBoardTextButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ClipboardTextLambda(
    val clipboardManager: ClipboardManager,
    val state: MutableState<TextFieldValue>,
    val onValueChange: (String) -> Unit,
    val cleanField: MutableState<Boolean>,
    val labelClipBoard: String,
    val buttonText: MutableState<String>,
    val themeProvider: ThemeProvider,
)

@Composable
fun ClipboardTextLambda.CallClipBoardTextButton() {
    /**
     * Keyed on state and onValueChange, so a new handler is built only when one of them changes.
     */
    val onPhoneNumberChange = remember(10, state, onValueChange) {
        TextLimitHandler(
            maxLength = 10,
            onValueChange = onValueChange,
            state = state
        )
    }
    /**
     * Seeded once from the field text and not re-read, so later edits to state do not reach
     * digitsState.
     */
    val textValue = remember {
        mutableStateOf(state.value.text)
    }
    ClipBoardTextButton(
        clipboardManager = clipboardManager,
        maxLength = 10,
        onResult = onPhoneNumberChange,
        errorState = cleanField,
        digitsState = textValue,
        emptyValue = labelClipBoard,
        resultState = buttonText,
        color = themeProvider.colors.black
    )
}
