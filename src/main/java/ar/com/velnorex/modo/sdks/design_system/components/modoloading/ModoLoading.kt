/*
 * Shows a 70dp loading animation that loops without end, from a bundled Lottie file, and recolors
 * seven of its layers while it runs. Each null color argument falls back to a ThemeProvider color,
 * and the provider is obtained through Koin's get() unless one is passed in. The resolved colors
 * are converted to ARGB ints and bound to the keypath arrays from ModoLoadingConstants as dynamic
 * properties. The top and bottom tracks share the secondary and tertiary colors, and both dots
 * share the quaternary color.
 */
package ar.com.velnorex.modo.sdks.design_system.components.modoloading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import org.koin.androidx.compose.get

/**
 * ModoLoading is a composable function that displays a loading spinner with customizable colors.
 *
 * @param primaryColor Color of the background.
 * @param secondaryColor Color of the solid tracks.
 * @param tertiaryColor Color of the opacity tracks.
 * @param quaternaryColor Color of the dots.
 * @param provider ThemeProvider used for the default colors.
 */
@Composable
fun ModoLoading(
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    tertiaryColor: Color? = null,
    quaternaryColor: Color? = null,
    provider: ThemeProvider = get(),
) {
    // Each argument overrides only its own color. For example, passing only primaryColor keeps the
    // other three at default40, default80 and default05.
    val primary = primaryColor ?: provider.colors.default
    val secondary = secondaryColor ?: provider.colors.default40
    val tertiary = tertiaryColor ?: provider.colors.default80
    val quaternary = quaternaryColor ?: provider.colors.default05

    // The composition is parsed from the raw resource and may be null until loading finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.modo_loading))
    // Fill layers (the background and dots) use COLOR and stroked tracks use STROKE_COLOR. The
    // spread operator passes each keypath array as vararg segments. Each property is remembered
    // with its arguments, so a changed color is applied when the composable recomposes.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(LottieProperty.COLOR, primary.toArgb(), *BACKGROUND_KEYPATH),
        rememberLottieDynamicProperty(LottieProperty.STROKE_COLOR, secondary.toArgb(), *TOP_SOLID_TRACK_KEYPATH),
        rememberLottieDynamicProperty(LottieProperty.STROKE_COLOR, tertiary.toArgb(), *TOP_OPACITY_TRACK_KEYPATH),
        rememberLottieDynamicProperty(LottieProperty.STROKE_COLOR, secondary.toArgb(), *BOTTOM_SOLID_TRACK_KEYPATH),
        rememberLottieDynamicProperty(LottieProperty.STROKE_COLOR, tertiary.toArgb(), *BOTTOM_OPACITY_TRACK_KEYPATH),
        rememberLottieDynamicProperty(LottieProperty.COLOR, quaternary.toArgb(), *LEFT_DOT_KEYPATH),
        rememberLottieDynamicProperty(LottieProperty.COLOR, quaternary.toArgb(), *RIGHT_DOT_KEYPATH),
    )

    // The box fixes the layout size. fillMaxSize makes the animation fill it, scale(1.2f) then
    // draws it 20% larger (about 84dp) without changing layout, and rotationY = 180f mirrors it
    // horizontally.
    Box(
        modifier = Modifier.size(70.dp),
    ) {
        // IterateForever keeps the animation looping for as long as this composable stays in the
        // composition.
        LottieAnimation(
            composition = composition,
            modifier =
            Modifier
                .scale(1.2f)
                .graphicsLayer { rotationY = 180f }
                .fillMaxSize(),
            iterations = LottieConstants.IterateForever,
            dynamicProperties = dynamicProperties,
        )
    }
}
