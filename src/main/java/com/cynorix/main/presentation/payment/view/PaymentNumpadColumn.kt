/*
 * Lays out a full-height, centred column of header, merchant info, amount and action sections, all
 * drawn from one ThemeProvider and fixed decoded strings.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

private class PaymentNumpadColumn(
    private val themeProvider: ThemeProvider
) {

    @Composable
    operator fun invoke() {
        // SpaceBetween pins the header to the top and the action section to the bottom, and
        // spreads the middle two sections evenly over the leftover height.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Header(
                themeProvider,
                NoOpUnitAction
            )
            MerchantInfo(
                themeProvider,
                null,
                StringDecoder.decode("Gs7uE")
            )
            AmountSection(
                StringDecoder.decode("Gs7uM"),
                StringDecoder.decode("Gs7uD"),
                false
            )
            // Both callbacks passed here, StringCheckAction and EmptyAction, ignore their input,
            // so invoking them changes nothing.
            ActionSection(
                themeProvider,
                StringDecoder.decode("Gs7uY"),
                false,
                true,
                StringCheckAction,
                EmptyAction
            )
        }
    }

}
