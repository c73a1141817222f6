/*
 * Draws a payment method header inside a full-width box of fixed height, with the header text
 * centred.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfo.PaymentMethodInfo

class PaymentMethodInfoBox(
    val modifier: Modifier,
    val item: InstallmentsHeader,
) {
    @Composable
    operator fun invoke() {
        // The caller's modifier is applied first, then widened to full width and fixed at 66 dp,
        // so a height set by the caller is replaced.
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .height(66.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The header's message becomes the footnote, and its prefix is passed as
            // bottomSpacerWeight.
            PaymentMethodInfo(
                title = item.title,
                footnote = item.message,
                bottomSpacerWeight = item.prefix,
            )
        }
    }
}
