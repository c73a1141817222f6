package ar.com.velnorex.modo.sdks.design_system.slidergestures

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.R

// Creates the SoundPool and loads the swipe sound into it.
fun DisposableEffectScope.swipeSoundLoaderLambda(
    context: Context,
    soundPoolState: MutableState<SoundPool?>,  // State object for SoundPool
    soundIdState: MutableIntState  // Sound ID state to store the loaded sound ID
): DisposableEffectResult {
    // Build audio attributes for the sound
    val audioAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .build()
    // Initialize the SoundPool with specific audio attributes
    soundPoolState.value = SoundPool.Builder()
        .setMaxStreams(1)
        .setAudioAttributes(audioAttributes)  // Attach the audio attributes to the pool
        .build()  // Finally build the SoundPool
    // The pool is non-null here because the previous statement assigned it. load loads
    // asynchronously, so the stored sound id exists before the sound may be ready to play.
    val soundPool = soundPoolState.value!!

    // Load the swipe sound and store the sound ID in the soundIdState
    soundIdState.intValue = soundPool.load(context, R.raw.swipe, 1)

    // Return the dispose callback to manage resource cleanup
    return onDispose {
        // On dispose, releases whichever pool the state holds at that moment, which frees the
        // sound loaded into it.
        soundPoolState.value?.release()
    }
}
