/*
 * Shows a 176 dp error animation from a raw Lottie resource and recolors the layers matched by one
 * key path. It also plays an error sound 300 ms after entering composition. A DisposableEffect
 * builds a SoundPool and loads the sound into remembered state, then releases the pool when it
 * leaves composition. A LaunchedEffect reads that same state after its delay to play the sound.
 */
package ar.com.velnorex.modo.sdks.design_system.components.errorlottie

import android.media.SoundPool
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import kotlinx.coroutines.delay
import org.koin.androidx.compose.get

/**
 * Four-segment key path, decoded once when the file loads, that selects the animation layers whose
 * color is overridden.
 */
private val BACKGROUND_KEYPATH = arrayOf(StringDecoder.decode("GGqt"), StringDecoder.decode("GGqG"), StringDecoder.decode("GGqT"), StringDecoder.decode("GGqu"))

@Composable
fun ErrorLottie(containerBackground: Color? = null, themeProvider: ThemeProvider = get()) {
    val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.error_lottie))
    // A null containerBackground falls back to the theme's systemErrorDark, and either color is
    // converted to an ARGB int for Lottie.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = (containerBackground ?: themeProvider.colors.systemErrorDark).toArgb(),
            keyPath = *BACKGROUND_KEYPATH
        )
    )
    // Held as state so the playing effect reads what the setup effect stored; it is null before
    // setup and after disposal, so play then does nothing.
    var soundPool by remember { mutableStateOf<SoundPool?>(null) }
    var soundId by remember { mutableIntStateOf(0) }

    val context = LocalContext.current
    // The sound pool lives as long as the composable and is released when it leaves the composition
    DisposableEffect(Unit) {
        val pool = SoundPool.Builder().setMaxStreams(1).build()
        soundId = pool.load(context, R.raw.error, 1)
        soundPool = pool
        onDispose {
            soundPool?.release()
            soundPool = null
        }
    }

    val soundDelayMillis = 300
    LaunchedEffect(Unit) {
        delay(soundDelayMillis.toLong())
        // Full volume on both channels, priority 1, no loop, normal rate.
        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
    }
    Box(modifier = Modifier
        .size(176.dp)
    ) {
        LottieAnimation(composition = lottieComposition.value, dynamicProperties = dynamicProperties)
    }
}
