/*
 * Stores every argument of one ClipBoardTextButton call, including the clipboard manager, the
 * result callback and the error, result and digits states, and replays that call for a given
 * Composer. The states are held as references, so a replay reads and writes the same state objects
 * as the original call.
 */
package ar.com.velnorex.modo.sdks.design_system.q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager

import ar.com.velnorex.modo.sdks.design_system.components.clipboardTextButton.ClipBoardTextButton

/**
 * Recompose scope of [ClipBoardTextButton]: calls it again with the captured arguments.
 * */
internal class ClipboardTextButtonLambda(
    private val clipboardManager: ClipboardManager,
    private val maxLength: Int,
    private val onResult: (String) -> Unit,
    private val errorState: MutableState<Boolean>,
    private val resultState: MutableState<String?>?,
    private val emptyValue: String,
    private val digitsState: MutableState<String>,
    private val color: Color?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored; the replay is forced through the changed flags alone.
     */
    override fun invoke(composer: Composer, force: Int) {
        // changed or 1 sets the forced bit before updateChangedFlags adjusts the flags, while
        // defaults is forwarded exactly as captured so omitted arguments fall back the same way.
        ClipBoardTextButton(
            clipboardManager,
            maxLength,
            onResult,
            errorState,
            resultState,
            emptyValue,
            digitsState,
            color,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
