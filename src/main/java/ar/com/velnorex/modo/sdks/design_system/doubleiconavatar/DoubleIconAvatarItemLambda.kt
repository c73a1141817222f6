/*
 * Wraps DoubleIconAvatarItem in a composable lambda that passes every argument through in the same
 * order, except that the theme provider parameter is nullable.
 */
package ar.com.velnorex.modo.sdks.design_system.doubleiconavatar

import org.koin.androidx.compose.get
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.DoubleIconAvatarItem
import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.DoubleIconAvatarProps
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * A null themeProvider is replaced by a ThemeProvider that Koin's get() resolves during
 * composition.
 */
val doubleIconAvatarItem = @Composable { title: String, subtitle: String, firstColorValue: Color, secondColorValue: Color, themeProvider: ThemeProvider?, props: DoubleIconAvatarProps ->
    DoubleIconAvatarItem(title, subtitle, firstColorValue, secondColorValue, themeProvider ?: get(), props)
}
