/*
 * Function2 that re-calls QrLoadingIndicator with the Composer it is given plus the theme
 * provider, modifier, change flags and default mask captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.QrLoadingIndicator

class QrLoadingIndicatorComposable(
    private val themeProvider: ThemeProvider,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is unused; the captured changed flags get bit 0x1 set and pass through
        // updateChangedFlags, while defaults goes through unchanged.
        QrLoadingIndicator(themeProvider, modifier, p1, updateChangedFlags(changed or 0x1), defaults)
    }
}
