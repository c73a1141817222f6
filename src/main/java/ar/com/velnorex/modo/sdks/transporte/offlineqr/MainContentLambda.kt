/*
 * Composable pass-through that hands every argument to MainContent unchanged and in declared
 * order. It adds no layout, state or logic of its own, so the time-left text, QR bitmap, loading
 * flags and callbacks behave only as MainContent makes them.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.MainContent

@Composable
fun MainContentLambda(
    layoutId: String,
    timeLeftFormatted: String,
    themeProvider: ThemeProvider,
    qrBitmap: Bitmap,
    qrVisible: Boolean,
    qrLoading: Boolean,
    titleRes: Int,
    analytics: AnalyticsHelper,
    onRegenerateQr: () -> Unit,
    onOfflineIconClick: () -> Unit,
) {
    // The arguments are positional, so their order must match MainContent's parameter list
    // exactly.
    MainContent(
        layoutId,
        timeLeftFormatted,
        themeProvider,
        qrBitmap,
        qrVisible,
        qrLoading,
        titleRes,
        analytics,
        onRegenerateQr,
        onOfflineIconClick,
    )
}
