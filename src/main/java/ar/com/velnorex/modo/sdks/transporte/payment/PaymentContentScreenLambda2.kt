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
import app.strings.vRtR58

/**
 * Shows PaymentContentScreen with fixed sample data, padded by the given inner padding.
 */
internal class PaymentContentScreenLambda2(
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // This model is rebuilt on every recomposition, with fixed strings and an empty expiration
        // list.
        val debtPaymentModel = DebtPaymentModel(
            totalDebt = vRtR58.mRiO22("GMrs"),
            debtExpirationsList = emptyList(),
            paymentDetailData = PaymentDetailData(
                sourcePaymentMethod = vRtR58.mRiO22("GMrz"),
                destinationAccount = vRtR58.mRiO22("GMrC"),
                destinationAccountType = vRtR58.mRiO22("GMrR"),
                cardNumber = vRtR58.mRiO22("GMr0")
            )
        )
        // CollapsedSliderState is created without remember, so each recomposition starts from a
        // new slider state. Confirming does nothing because the callback is the shared no-op.
        PaymentContentScreen(
            debtPayment = debtPaymentModel,
            modifier = Modifier.padding(innerPadding),
            themeProvider = themeProvider,
            collapsedSliderState = CollapsedSliderState(),
            onConfirm = NoOpAction2.instance
        )
    }
}
