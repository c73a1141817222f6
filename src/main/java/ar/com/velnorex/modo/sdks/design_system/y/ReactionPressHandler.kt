/*
 * Handles taps on a reaction. Presses on a disabled reaction are ignored, and cancelled presses
 * change nothing. A completed tap with a non-null callback calls it, then flips both the
 * pressedState passed in and the reaction's reacted field.
 */
package ar.com.velnorex.modo.sdks.design_system.y

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.Reaction
import java.util.concurrent.CancellationException

class ReactionPressHandler(
    val reaction: Reaction,
    val onClick: (()->Unit)?,
    val pressedState: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onPress = {
            if (!reaction.enabled) {
                return@detectTapGestures
            }
            try {
                // tryAwaitRelease returns false for a cancelled press, and that branch is empty.
                // The callback and both toggles therefore run only on a real release. For example,
                // two completed taps starting from reacted false leave it false again.
                if (this.tryAwaitRelease() == false) {
                } else if (onClick != null) {
                    onClick.invoke()
                    pressedState.value = pressedState.value.not()
                    reaction.reacted = reaction.reacted.not()
                }
            } catch (e: CancellationException) {
            }
        })
    }
}
