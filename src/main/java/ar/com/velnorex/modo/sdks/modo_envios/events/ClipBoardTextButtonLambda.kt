/*
 * Stores the arguments of ClipBoardTextButton so the clipboard button can be drawn later through
 * invoke without repeating them.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.ClipBoardTextButton

/**
 * inputValue, hasError and helperText are passed as MutableState holders, not as values, so the
 * state objects themselves are shared with ClipBoardTextButton. helperText and tint may be null.
 */
class ClipBoardTextButtonLambda(
    val clipboardManager: ClipboardManager,
    val maxLength: Int,
    val onPasted: (String) -> Unit,
    val inputValue: MutableState<TextFieldValue>,
    val hasError: MutableState<Boolean>,
    val label: String,
    val helperText: MutableState<String?>?,
    val tint: Color?,
) {
    @Composable
    operator fun invoke() {
        // Arguments are forwarded by position, in constructor order.
        ClipBoardTextButton(clipboardManager, maxLength, onPasted, inputValue, hasError, label, helperText, tint)
    }
}
