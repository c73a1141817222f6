/*
 * Composable content for the payment numpad. It stacks a header, merchant info, the amount and the
 * action controls in a full-height column spaced between top and bottom. Each part reads from a
 * State of PaymentNumpadState, so the content recomposes when amount, tooltip, loading or enabled
 * flags change. Key presses and the continue click go to the view model through lambda wrappers,
 * and the continue wrapper also gets the payment.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadState
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadViewModel

class PaymentNumpadContent(
    private val themeProvider: ThemeProvider,
    private val onClose: () -> Unit,
    private val merchantId: String,
    private val payment: Payment,
    private val numpadState: State<PaymentNumpadState>,
    private val viewModel: PaymentNumpadViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Remembering keyed on onClose keeps one close action across recompositions until
            // onClose itself changes.
            val onHeaderClose = remember(onClose) {
                HeaderCloseAction(onClose)
            }
            Header(themeProvider, onHeaderClose)
            MerchantInfo(themeProvider, merchantId, payment.merchantName)
            // Reading numpadState.value inside this composable subscribes it to state changes.
            AmountSection(numpadState.value.amount, payment.currencySymbol, numpadState.value.isTooltipVisible)
            // Unlike the header action, the keyboard and continue wrappers are rebuilt on every
            // recomposition.
            ActionSection(
                themeProvider,
                numpadState.value.amount,
                numpadState.value.isButtonLoading,
                numpadState.value.isButtonEnabled,
                KeyboardInteractionLambda(viewModel),
                ContinueClickLambda(viewModel, payment)
            )
        }
    }

}
