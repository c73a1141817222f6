/*
 * Supplies column content that places a MerchantActionInfo block showing the payment destination
 * title and subtitle, styled by the captured theme provider. The caller passes its ColumnScope, so
 * the block becomes a child of the caller's column.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.components.merchantactioninfo.MerchantActionInfo
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R

/**
 * Column content showing the payment destination info.
 */
internal class MerchantActionInfoLambda(private val themeProvider: ThemeProvider) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Using the caller's ColumnScope as receiver makes the nested Column a child of that outer
        // column.
        with(columnScope) {
            // The inner column stacks its children from the top and centers them horizontally,
            // whatever alignment the outer column uses.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both texts are read with stringResource during composition, so they follow the
                // current resources and locale.
                MerchantActionInfo(
                    title = stringResource(R.string.title_payment_destination),
                    subtitle = stringResource(R.string.title_payment_destination_detail),
                    provider = themeProvider
                )
            }
        }
    }
}
