/*
 * Composable that forwards the theme and modifier to QrLoadingIndicator. The modifier defaults to
 * an empty Modifier, so callers need not pass one.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.QrLoadingIndicator

@Composable
fun QrLoadingIndicatorContent(
    themeProvider: ThemeProvider,
    modifier: Modifier = Modifier,
) {
    QrLoadingIndicator(
        themeProvider = themeProvider,
        modifier = modifier,
    )
}
