/*
 * Passes a TransportQrModel, labels, styling and callbacks straight through to QrContentScreen
 * under matching argument names.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.QrContentScreen

/**
 * Holds no state of its own; each parameter maps one to one onto QrContentScreen, so a new
 * parameter there must be added here as well.
 */
@Composable
fun QrContentScreenComposable(
    transportQrModel: TransportQrModel,
    continueLabel: String,
    appBarModifier: Modifier,
    themeProvider: ThemeProvider,
    logoResId: Int,
    analyticsHelper: AnalyticsHelper,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onContinue: () -> Unit
) {
    // Named arguments keep onBack, onRetry and onContinue from being swapped, since all three
    // share the same type.
    QrContentScreen(
        transportQrModel = transportQrModel,
        continueLabel = continueLabel,
        appBarModifier = appBarModifier,
        themeProvider = themeProvider,
        logoResId = logoResId,
        analyticsHelper = analyticsHelper,
        onBack = onBack,
        onRetry = onRetry,
        onContinue = onContinue
    )
}
