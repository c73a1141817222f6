package ar.com.velnorex.modo.sdks.design_system.j1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * The preview's primary click: does nothing.
 */
fun SimpleLayoutIconStart() = Unit

/**
 * The preview's header: the placeholder icon at the theme's large size.
 */
@Composable
fun SimpleLayoutPreviewContent(themeProvider: ThemeProvider) {
    Icon(
        provider = themeProvider,
        iconResId = R.drawable.icon_simple_replace_me,
        width = themeProvider.iconDimension.large,
        height = themeProvider.iconDimension.large,
    )
}
