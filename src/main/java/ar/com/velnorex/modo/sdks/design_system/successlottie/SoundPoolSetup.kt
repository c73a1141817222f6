package ar.com.velnorex.modo.sdks.design_system.successlottie

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.R

/**
 * A function that sets up a SoundPool object for playing audio in the app.
 *
 * @param context is the context used to load the sound resource.
 * @param soundPoolState is a mutable state object holding the current SoundPool instance.
 * @param soundIdState is a mutable state object holding the ID of the loaded sound resource.
 */
@Suppress("FunctionName")
fun SoundPoolSetup(
    context: Context,
    soundPoolState: MutableState<SoundPool?>,
    soundIdState: MutableIntState,
) = object : (DisposableEffectScope) -> DisposableEffectResult {
    // Used as a DisposableEffect body: every entry builds a fresh pool and loads the sound, and
    // dispose releases it.
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val attributes = AudioAttributes
            .Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // With one stream, at most one sound plays at a time.
        soundPoolState.value =
            SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build()

        // The !! holds because the pool was assigned just above. Loading is asynchronous, so the
        // ID may not be playable until it finishes.
        soundIdState.intValue =
            soundPoolState.value!!.load(
                context,
                R.raw.success,
                1
            )
        return scope.onDispose {
            // Frees the pool's native audio resources when the effect leaves composition.
            soundPoolState.value?.release()
        }
    }
}
