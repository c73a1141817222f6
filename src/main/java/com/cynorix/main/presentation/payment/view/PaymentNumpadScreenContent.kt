/*
 * Composable content object that shows PaymentNumpadScreen with a view model, theme, merchant id,
 * payment and close and retry callbacks fixed at construction. Because it holds these as fields,
 * the content can be passed wherever a composable lambda is expected.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadViewModel

class PaymentNumpadScreenContent(
    private val viewModel: PaymentNumpadViewModel,
    private val themeProvider: ThemeProvider,
    private val merchantId: String,
    private val payment: Payment,
    private val onCloseClick: () -> Unit,
    private val onRetryClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentNumpadScreen(
            numpadViewModel = viewModel,
            themeProvider = themeProvider,
            merchantId = merchantId,
            payment = payment,
            onCloseClick = onCloseClick,
            onRetryClick = onRetryClick
        )
    }
}
