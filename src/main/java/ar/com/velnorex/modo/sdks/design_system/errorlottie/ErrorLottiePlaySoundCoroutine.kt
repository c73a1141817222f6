/*
 * After the delay, plays the sound loaded into the shared pool and then vibrates the phone; a null
 * pool skips only the sound.
 */
package ar.com.velnorex.modo.sdks.design_system.errorlottie

import android.content.Context
import android.media.SoundPool
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.commons.utils.vibratePhone
import kotlinx.coroutines.delay

internal suspend fun ErrorLottiePlaySoundCoroutine(
    delayMillis: Int,
    context: Context,
    soundPoolState: MutableState<SoundPool?>,
    soundIdState: MutableIntState,
) {
    delay(delayMillis.toLong())
    // Full volume on both channels, priority 1, no looping (0) and normal playback rate.
    soundPoolState.value?.play(
        soundIdState.intValue,
        1f,
        1f,
        1,
        0,
        1f
    )
    vibratePhone(context)
}
