/*
 * Internal composable that passes the given ThemeProvider straight to CircleWithIcon and adds no
 * parameters, state or layout of its own.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.CircleWithIcon

@Composable
internal fun CircleWithIconComposable(themeProvider: ThemeProvider) {
    CircleWithIcon(
        themeProvider = themeProvider
    )
}
