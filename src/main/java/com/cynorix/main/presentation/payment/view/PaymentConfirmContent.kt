/*
 * Lays out the payment confirmation screen as one full-height column whose sections are spread
 * apart with SpaceBetween: top bar, amount summary, merchant info, swipe slider and bottom info.
 * Almost all content is read from uiState, and reading its value during composition makes the
 * column recompose whenever the view model publishes a new state. The slider feeds back in two
 * ways: its drag offset is written into the caller-owned sliderValueState, and a payment error
 * becomes a ValidationError event with a general error model, sent to the view model.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmViewModel
import androidx.compose.ui.unit.IntOffset

@Composable
internal fun PaymentConfirmContent(
    isTopBarVisible: Boolean,
    callbacks: PaymentConfirmNavigationCallbacks,
    themeProvider: ThemeProvider,
    payment: Payment,
    sliderValueState: MutableState<IntOffset>,
    uiState: State<PaymentConfirmUiState>,
    viewModel: PaymentConfirmViewModel,
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PaymentConfirmTopBar(
            isTopBarVisible = isTopBarVisible,
            titleRes = uiState.value.titleRes,
            onBack = callbacks.onBack,
            themeProvider = themeProvider,
        )

        // Only updatePaymentMethod comes from the payment argument; every other amount field is
        // copied from the current UI state.
        AmountSectionConfirm(
            data =
                AmountSectionData(
                    amount = uiState.value.amount,
                    transactionAmount = uiState.value.rawAmount,
                    currencySymbol = uiState.value.currencySymbol,
                    installment = uiState.value.installment,
                    paymentMethodType = uiState.value.paymentMethodType,
                    flowType = uiState.value.flowType,
                    combinedRatesLabel = uiState.value.combinedRatesLabel,
                    rewardAmountFormatted = uiState.value.rewardAmountFormatted,
                    rewardAmount = uiState.value.rewardAmount,
                    updatePaymentMethod = payment.updatePaymentMethod,
                ),
            themeProvider = themeProvider,
        )

        MerchantSectionConfirm(
            label = uiState.value.merchantData.label,
            recipientName = uiState.value.merchantData.recipientName,
            loyaltyModel = uiState.value.loyaltyModel,
        )

        // Merges the slider's children into one accessibility node and places it in screen-reader
        // order by trailingCardsTraversalIndex.
        val sliderModifier =
            Modifier.semantics(mergeDescendants = true) {
                traversalIndex = trailingCardsTraversalIndex
            }

        // The offset lambda is remembered per sliderValueState, so recompositions pass the same
        // instance and it is rebuilt only if another state object is supplied.
        SliderSection(
            modifier = sliderModifier,
            customSliderData = uiState.value.customSliderData,
            onPaymentError = {
                viewModel.processEvent(
                    PaymentConfirmEvent.ValidationError(
                        errorModel = ErrorHelper.buildGeneralErrorModel(),
                    ),
                )
            },
            onOffsetChanged = remember(sliderValueState) {
                { offset: IntOffset -> sliderValueState.value = offset }
            },
        )

        // Shows the single-payment tooltip only when the UI state flags it.
        BottomSectionConfirm(
            showSinglePaymentTooltip = uiState.value.showSinglePaymentTooltip,
            paymentMethodInfo = uiState.value.paymentMethodInfo,
        )
    }
}
