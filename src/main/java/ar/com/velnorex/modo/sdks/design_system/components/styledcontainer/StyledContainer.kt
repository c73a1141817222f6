package ar.com.velnorex.modo.sdks.design_system.components.styledcontainer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.styledcontainer.DrawShadowRoundRect
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

/**
 * A shadow drawn behind a container: moved by [x] and [y], grown by [spread] and blurred by [blur].
 */
data class MODOShadow(
    val x: Dp,
    val y: Dp,
    val blur: Dp,
    val spread: Dp,
    val color: Color? = null,
)

/**
 * A rounded container with the theme's surface colour, an optional border and an optional shadow
 * drawn behind it; the content sits inside the padding.
 */
@Composable
fun StyledContainer(
    themeProvider: ThemeProvider = get(),
    cornerRadius: Dp = themeProvider.radius.large,
    backgroundColor: Color? = null,
    padding: Dp? = null,
    shadow: MODOShadow? = null,
    borderColor: Color? = null,
    borderWidth: Dp = themeProvider.strokes.small,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    val shadowModifier = shadow?.let {
        Modifier.drawBehind(
            DrawShadowRoundRect(
                spread = it.spread,
                offsetX = it.x,
                offsetY = it.y,
                blurRadius = it.blur,
                color = it.color ?: themeProvider.colors.opacityBlack05,
                cornerRadius = cornerRadius,
            )
        )
    } ?: Modifier
    val borderModifier = borderColor?.let { Modifier.border(borderWidth, it, shape) } ?: Modifier
    Box(
        modifier = shadowModifier
            .clip(shape)
            .background(backgroundColor ?: themeProvider.colors.backgroundLight)
            .then(borderModifier)
            .padding(padding ?: themeProvider.spacing.small)
    ) {
        content()
    }
}
