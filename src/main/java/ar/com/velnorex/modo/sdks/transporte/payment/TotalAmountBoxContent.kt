/*
 * Passes the items text and theme unchanged to TotalAmountBox, in that positional order, with no
 * layout or logic of its own.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.TotalAmountBox

@Composable
private fun TotalAmountBoxContent(
    itemsText: String,
    themeProvider: ThemeProvider,
) {
    TotalAmountBox(
        itemsText,
        themeProvider,
    )
}
