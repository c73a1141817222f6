/*
 * Holds a ThemeProvider given at construction and renders SuccessIcon with it when the instance is
 * invoked inside composition.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.SuccessIcon

class SuccessIconContent(private val themeProvider: ThemeProvider){
    @Composable
    operator fun invoke() {
        // The same provider reference is passed on every recomposition.
        SuccessIcon(themeProvider)
    }
}
