/*
 * Ends a DisposableEffect by releasing the SoundPool held in the shared state, if there is one,
 * and then emptying that state.
 */
package ar.com.velnorex.modo.sdks.design_system.components.slider

import android.media.SoundPool
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class SliderSoundPoolDispose(
    private val soundPoolDelegate: MutableState<SoundPool?>
) : DisposableEffectResult {
    override fun dispose() {
        soundPoolDelegate.value?.release()
        // Setting null after release means later readers see no pool rather than a released one.
        soundPoolDelegate.value = null
    }
}
