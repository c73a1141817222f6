/*
 * Sets up the error sound as a disposable-effect body. It builds a SoundPool for short
 * sonification sounds and stores it in shared Compose state. It then loads the raw error resource
 * into that pool and keeps the returned sound id in a second state, which the play coroutine reads
 * later. The pool must exist before loading, and disposal releases it.
 */
package ar.com.velnorex.modo.sdks.design_system.errorlottie

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.R

internal class ErrorLottieDisposableEffect(
    private val context: Context,
    private val soundPoolState: MutableState<SoundPool?>,
    private val soundIdState: MutableIntState,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val audioAttributes =
            AudioAttributes.Builder()
                .setUsage(
                    AudioAttributes.USAGE_ASSISTANCE_SONIFICATION
                )
                .setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                )
                .build()

        // At most one stream plays at a time.
        soundPoolState.value =
            SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()

        soundIdState.intValue =
            soundPoolState.value?.load(context, R.raw.error, 1)!!

        return scope.onDispose {
            soundPoolState.value?.release()
        }
    }
}
