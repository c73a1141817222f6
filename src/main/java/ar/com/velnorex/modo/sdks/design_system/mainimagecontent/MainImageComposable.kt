/*
 * Bundles the settings of a main image, such as url, placeholder resource or composable, content
 * scale, size, tint, background color and theme, into an object whose composable invoke draws
 * MainImage with them. Callers build it once and then call the instance like a function.
 */
package ar.com.velnorex.modo.sdks.design_system.mainimagecontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class MainImageComposable internal constructor(
    val modifier: Modifier,
    val contentScale: ContentScale,
    val url: String?,
    val placeholderRes: Int?,
    val contentDescription: String,
    val placeholder: @Composable (() -> Unit)?,
    val themeProvider: ThemeProvider,
    val tint: Color?,
    val backgroundColor: Color?,
    val width: Int?,
    val height: Int?,
    val fallbackRes: Int?,
    val isCircular : Boolean
) {
    /**
     * A null placeholder is replaced by an empty composable lambda, so MainImage always receives a
     * placeholder, which in that case draws nothing, rather than null.
     */
    @Composable
    operator fun invoke() {
        // Nullable fields are
        // passed through as they are, so MainImage decides what null means.
        MainImage(
            modifier = modifier,
            scale = contentScale,
            url = url,
            placeholderRes = placeholderRes,
            contentDescription = contentDescription,
            placeholder = placeholder ?: {},
            themeProvider = themeProvider,
            tint = tint,
            backgroundColor = backgroundColor,
            width = width,
            height = height,


        )
    }
}
