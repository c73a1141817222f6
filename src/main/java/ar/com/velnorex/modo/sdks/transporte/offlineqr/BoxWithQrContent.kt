/*
 * Composable that forwards the QR bitmap, theme, enabled and visible flags, analytics helper and
 * regenerate callback unchanged to BoxWithQr. It holds no state of its own, so any handling of the
 * flags or of a regenerate tap happens inside BoxWithQr.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import android.graphics.Bitmap

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.BoxWithQr

@Composable
fun BoxWithQrContent(
    qrBitmap: Bitmap,
    themeProvider: ThemeProvider,
    enabled: Boolean,
    visible: Boolean,
    analyticsHelper: AnalyticsHelper,
    onRegenerate: () -> Unit,
) {
    BoxWithQr(
        qrBitmap = qrBitmap,
        themeProvider = themeProvider,
        enabled = enabled,
        visible = visible,
        analyticsHelper = analyticsHelper,
        onRegenerate = onRegenerate,
    )
}
