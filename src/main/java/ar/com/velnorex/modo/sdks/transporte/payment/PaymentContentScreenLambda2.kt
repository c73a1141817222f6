/*
 * Renders PaymentContentScreen with a fixed sample debt payment, applying the scaffold's inner
 * padding as a padding modifier. The slider state is a fresh instance, and confirming does
 * nothing, so the screen can be shown without a view model.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtPaymentModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.PaymentDetailData
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.CollapsedSliderState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentContentScreen
import app.strings.StringDecoder

/**
 * Shows PaymentContentScreen with fixed sample data, padded by the given inner padding.
 */
internal class PaymentContentScreenLambda2(
    private val themeProvider: ThemeProvider
) {
    /**
     * innerPadding is turned into Modifier.padding, so the content sits inside the caller's
     * insets.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The model is built inside invoke without remember, so each recomposition creates it
        // again. The text fields come from StringDecoder.decode at runtime, and the expirations
        // list is empty.
        val debtPaymentModel = DebtPaymentModel(
            totalDebt = StringDecoder.decode("GMrs"),
            debtExpirationsList = emptyList(),
            paymentDetailData = PaymentDetailData(
                sourcePaymentMethod = StringDecoder.decode("GMrz"),
                destinationAccount = StringDecoder.decode("GMrC"),
                destinationAccountType = StringDecoder.decode("GMrR"),
                cardNumber = StringDecoder.decode("GMr0")
            )
        )
        // CollapsedSliderState() is also created without remember, so each recomposition passes a
        // new instance. NoOpAction2 makes confirmation a no-op.
        PaymentContentScreen(
            debtPayment = debtPaymentModel,
            modifier = Modifier.padding(innerPadding),
            themeProvider = themeProvider,
            collapsedSliderState = CollapsedSliderState(),
            onConfirm = NoOpAction2.instance
        )
    }
}
