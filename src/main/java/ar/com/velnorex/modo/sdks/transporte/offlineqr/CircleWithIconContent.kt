/*
 * Composable that renders CircleWithIcon with the given theme, passing nothing else and adding no
 * layout.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.CircleWithIcon

@Composable
fun CircleWithIconContent(themeProvider: ThemeProvider) {
    CircleWithIcon(themeProvider = themeProvider)
}
