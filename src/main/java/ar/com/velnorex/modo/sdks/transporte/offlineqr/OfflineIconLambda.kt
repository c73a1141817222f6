/*
 * Composable that passes the theme, analytics helper and click callback straight to OfflineIcon in
 * the same order, adding no layout or logic of its own.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineIcon

@Composable
fun OfflineIconLambda(
    themeProvider: ThemeProvider,
    analytics: AnalyticsHelper,
    onClick: () -> Unit,
) {
    OfflineIcon(themeProvider, analytics, onClick)
}
