/*
 * Composable that forwards its view model, theme provider and back and retry callbacks unchanged
 * to OfflineQrScreen, adding no state or logic of its own, so callers reach the screen through
 * this single entry point.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel

/**
 * Invokes OfflineQrScreen with the given arguments.
 */
@Composable
fun OfflineQrScreenComposable(
    viewModel: OfflineQrViewModel,
    themeProvider: ThemeProvider,
    onBack: () -> Unit,
    onRetry: () -> Unit
) {
    OfflineQrScreen(
        viewModel = viewModel,
        themeProvider = themeProvider,
        onBack = onBack,
        onRetry = onRetry
    )
}
