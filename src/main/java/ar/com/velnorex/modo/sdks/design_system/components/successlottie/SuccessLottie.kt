/*
 * Plays a one-shot success animation from the raw success_lottie resource, recolouring five layers
 * through Lottie dynamic properties and starting a delayed sound through playSuccessEffect. Each
 * colour comes from its parameter or, when that is null, from ThemeProvider, which defaults to an
 * instance resolved once from the Koin root scope. The SoundPool and sound id sit in remembered
 * state that playSuccessEffect receives and the DisposableEffect releases when the composable
 * leaves composition. When the animation reaches its last frame, onFinished is invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.components.successlottie

import android.media.SoundPool
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.koin.RootScopeProvider
import ar.com.velnorex.modo.sdks.design_system.koin.ScopeResolver
import ar.com.velnorex.modo.sdks.design_system.successlottie.playSuccessEffect
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import org.koin.core.context.GlobalContext

/**
 * Self-contained feature component: renders the success Lottie animation
 * with sound. Handles all Lottie + SoundPool setup internally and
 * animates on first composition.
 *
 * Usage:
 * ```
 * SuccessLottie()
 * ```
 */
@Composable
fun SuccessLottie(
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    tertiaryColor: Color? = null,
    borderColor: Color? = null,
    strokeColor: Color? = null,
    onFinished: () -> Unit = {},
    themeProvider: ThemeProvider =
        GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
            remember { rootScope.get<ThemeProvider>() }
        },
) {
    // The composition loads asynchronously and is null until parsed; both the progress animation
    // and LottieAnimation accept null and draw nothing in the meantime.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.success_lottie)
    )
    // Runs a single iteration from 0f to 1f once the composition is available, and stays at 0f
    // while it is still null.
    val progress by animateLottieCompositionAsState(composition)

    // Each entry pairs a property with a key path from SuccessLottieConstants, spread into the
    // vararg key path segments. A null argument falls back to a theme colour: primaryColor and
    // secondaryColor both fall back to backgroundCheckSectionOpacity. The check mark is recoloured
    // through STROKE_COLOR and the other four through the fill COLOR.
    val dynamicPropertiesArray = arrayOf(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = (primaryColor ?: themeProvider.colors.backgroundCheckSectionOpacity).toArgb(),
            keyPath = *OPACITY_CIRCLE_1_KEYPATH
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = (secondaryColor ?: themeProvider.colors.backgroundCheckSectionOpacity).toArgb(),
            keyPath = *OPACITY_CIRCLE_2_KEYPATH
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = (tertiaryColor ?: themeProvider.colors.backgroundSuccessPage).toArgb(),
            keyPath = *GROWING_BACKGROUND_KEYPATH
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = (borderColor ?: themeProvider.colors.backgroundCheckSection).toArgb(),
            keyPath = *SOLID_CIRCLE_KEYPATH
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.STROKE_COLOR,
            value = (strokeColor ?: themeProvider.colors.white).toArgb(),
            keyPath = *CHECK_KEYPATH
        )
    )

    // Merges the five properties into the single object that LottieAnimation applies while
    // drawing.
    val dynamicProperties = rememberLottieDynamicProperties(
        *dynamicPropertiesArray
    )

    // Remembered holders let playSuccessEffect and the dispose block below work on the same values
    // across recompositions.
    val soundPool = remember { mutableStateOf<SoundPool?>(null) }
    val soundId = remember { mutableIntStateOf(0) }
    val context = LocalContext.current

    // Release SoundPool on dispose
    DisposableEffect(Unit) {
        // Keyed on Unit, so this runs only when SuccessLottie leaves composition. Nulling the
        // holder after release keeps the released pool from being referenced here again.
        onDispose {
            soundPool.value?.release()
            soundPool.value = null
        }
    }

    // Keyed on Unit, so the effect starts once per entry into composition and is cancelled on
    // exit. The delay passed to playSuccessEffect is 300 ms.
    LaunchedEffect(
        key1 = Unit,
        block = {
            playSuccessEffect(
                delayMillis = 300,
                context = context,
                soundPoolState = soundPool,
                soundIdState = soundId,
            )
        }
    )

    // Progress is exactly 1f only once the single iteration has completed.
    if (progress == 1f) {
        onFinished()
    }

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {

        // ContentScale.Crop scales the animation uniformly to cover its bounds and clips the
        // overflow. The Box anchors the animation at the top centre.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxHeight(),
            dynamicProperties = dynamicProperties,
            contentScale = ContentScale.Crop
        )

    }

}
