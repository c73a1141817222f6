/*
 * Exposes BoxWithQr to this package as an internal composable that forwards the QR bitmap, theme
 * provider and checksAsCircles flag unchanged, adding no state or defaults.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.BoxWithQr

@Composable
internal fun BoxWithQrComposable(
    bitmap         : android.graphics.Bitmap,
    themeProvider  : ThemeProvider,
    checksAsCircles: Boolean,
) {
    BoxWithQr(
        bitmap          = bitmap,
        themeProvider   = themeProvider,
        checksAsCircles = checksAsCircles
    )
}
