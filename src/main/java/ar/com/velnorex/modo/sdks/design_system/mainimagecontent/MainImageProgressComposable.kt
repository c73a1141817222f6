package ar.com.velnorex.modo.sdks.design_system.mainimagecontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImageProgressIndicator
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Deferred progress indicator for an image. A null color is passed on, and
 * MainImageProgressIndicator decides how to handle it.
 */
class MainImageProgressComposable internal constructor(
    val color: Color?,
    val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        MainImageProgressIndicator(
            color = color,
            themeProvider = themeProvider
        )
    }
}
