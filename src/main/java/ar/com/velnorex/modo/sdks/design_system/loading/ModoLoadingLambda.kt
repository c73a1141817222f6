/*
 * Declares modoLoading with an explicit composable function type, so its four optional colors and
 * nullable theme provider come from the type rather than from the lambda.
 */
package ar.com.velnorex.modo.sdks.design_system.loading

import org.koin.androidx.compose.get
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.components.modoloading.ModoLoading
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * A null theme provider falls back to Koin's get(), while null colors pass straight through to
 * ModoLoading.
 */
val modoLoading: @Composable (primaryColor: Color?, secondaryColor: Color?, tertiaryColor: Color?, backgroundColor: Color?, ThemeProvider?) -> Unit = { primaryColor, secondaryColor, tertiaryColor, backgroundColor, themeProvider ->
    ModoLoading(primaryColor, secondaryColor, tertiaryColor, backgroundColor, themeProvider ?: get())
}
