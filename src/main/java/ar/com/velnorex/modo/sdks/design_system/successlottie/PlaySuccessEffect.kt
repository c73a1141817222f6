package ar.com.velnorex.modo.sdks.design_system.successlottie

import android.content.Context
import android.media.SoundPool
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.commons.utils.vibratePhone
import kotlinx.coroutines.delay

/**
 * Play an audio and vibrate the phone
 *
 * @param delayMillis amount of time to delay the audio play
 * @param context Context used to vibrate the phone
 * @param soundPoolState MutableState of the [SoundPool] where the audio is loaded
 * @param soundIdState MutableState of the Int with the audio id
 */
suspend fun playSuccessEffect(
    delayMillis: Int,
    context: Context,
    soundPoolState: MutableState<SoundPool?>,
    soundIdState: MutableIntState,
) {
    // Cancelling the coroutine during this wait skips both the sound and the vibration.
    delay(delayMillis.toLong())
    // Skipped when no pool is set. Full left and right volume, priority 1, no loop, normal rate.
    soundPoolState.value?.play(
        soundIdState.intValue,
        1f,
        1f,
        1,
        0,
        1f
    )
    // Runs even when the pool is null.
    vibratePhone(context)
}
