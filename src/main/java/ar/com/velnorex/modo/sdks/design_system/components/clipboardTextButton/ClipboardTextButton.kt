/*
 * Renders a small solid paste icon button whose click builds a ClipboardPasteLambda from the
 * caller's clipboard manager, length limit, state holders and result callback, and runs it at
 * once.
 */
package ar.com.velnorex.modo.sdks.design_system.components.clipboardTextButton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ar.com.velnorex.modo.sdks.design_system.q.ClipboardPasteLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonVariant

/**
 * clipboardManager defaults to the composition's LocalClipboardManager. A null emptyValue is
 * passed as an empty string. A null digitsState is replaced on every tap by a new, unremembered
 * state starting empty, so no caller can read what gets written to it.
 */
@Composable
fun ClipBoardTextButton(
    clipboardManager: ClipboardManager = LocalClipboardManager.current,
    maxLength: Int,
    onResult: (String) -> Unit,
    errorState: MutableState<Boolean>,
    resultState: MutableState<String>,
    emptyValue: String? = null,
    digitsState: MutableState<String>? = null,
    color: Color? = null
) {
    // The button holds no logic of its own. Every tap hands the clipboard and all the state
    // holders to ClipboardPasteLambda.
    IconButton(
        variant = IconButtonVariant.SOLID,
        size = IconButtonSize.SMALL,
        iconRes = R.drawable.icon_simple_paste,
        color = color,
        onClick = {
            ClipboardPasteLambda(
                clipboardManager,
                maxLength,
                errorState,
                resultState,
                emptyValue.orEmpty(),
                digitsState ?: mutableStateOf(""),
                onResult
            ).invoke()
        }
    )
}
