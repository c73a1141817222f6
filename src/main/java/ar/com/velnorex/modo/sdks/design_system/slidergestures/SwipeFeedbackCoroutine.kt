/*
 * Coroutine body for the end of a swipe. It plays the stored sound if a SoundPool is present,
 * vibrates, waits, and then calls onFinished.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import android.content.Context
import android.media.SoundPool
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.commons.utils.vibratePhone
import ar.com.velnorex.modo.sdks.design_system.components.slider.readSoundId
import ar.com.velnorex.modo.sdks.design_system.components.slider.readSoundPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SwipeFeedbackCoroutine(
    private val context: Context,
    private val onFinished: () -> Unit,
    private val soundPoolState: MutableState<SoundPool?>,
    private val soundIdState: MutableIntState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no SoundPool the sound is skipped. The SoundPool.play arguments are left and right
        // volume 1, priority 1, no loop and normal rate.
        soundPoolState.readSoundPool()?.play(
            soundIdState.readSoundId(),
            1f,
            1f,
            1,
            0,
            1f
        )
        vibratePhone(
            context,
            50,
            128
        )
        // Give the sound and vibration time to play before finishing
        delay(500L)
        // The delay is cancellable, so if the scope is cancelled while waiting, onFinished is not
        // called.
        onFinished()
    }
}
