/*
 * Drives the payment confirmation screen: an Initialize action builds the whole UI state from a
 * Payment, and later actions turn swipes and biometric results into one-off UI events. Initialize
 * must come first, because handleSwipeConfirmed reads requireBiometric from the state that
 * Initialize writes. Initialize also starts the merchant and slider loading. Every update copies
 * the current state, so fields set by earlier steps are kept. Analytics event names depend on the
 * session's paying flag: one event is logged when the screen is shown and one when payment is
 * confirmed.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.domain.usecase.LoadMerchantDataBeforePaymentUseCase
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.base.BaseViewModel
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.toAmountFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

internal class PaymentConfirmViewModel(
    private val themeProvider: ThemeProvider,
    private val loadMerchantInfoDataInConfirmScreenUseCase: LoadMerchantDataBeforePaymentUseCase
) : BaseViewModel<PaymentConfirmUiState, PaymentConfirmEvent>(), KoinComponent {

    override val initialState: PaymentConfirmUiState
        get() = PaymentConfirmUiState()

    fun onAction(action: PaymentConfirmActions) {
        when (action) {
            is PaymentConfirmActions.Initialize -> initialize(action)
            PaymentConfirmActions.OnSwipeConfirmed -> handleSwipeConfirmed()
            // A successful biometric check ends the same way as a swipe that needs no biometric:
            // it logs the confirmation, then navigates.
            PaymentConfirmActions.OnBiometricSuccess -> {
                logPaymentConfirmedEvent()
                emitUiEvent(PaymentConfirmEvent.NavigatePendingTransaction)
            }

            is PaymentConfirmActions.OnBiometricError -> handleBiometricError()
            // Re-runs the merchant use case and replaces only merchantInfo, leaving every other
            // field of the state as it is.
            PaymentConfirmActions.RefreshMerchant -> loadMerchantInfo()
        } 
    }

    private fun initialize(action: PaymentConfirmActions.Initialize) {
        val params = action.payment

        // The session's refund process type is checked first, so a refund of a subscription
        // payment still gets FlowType.REFUND.
        val flowType = when {
            MODOPagosSource.session.processType == LaunchParams.ProcessTypes.REFUND -> {
                FlowType.REFUND
            }
            params.isSubscription -> FlowType.SUBSCRIPTION
            else -> FlowType.PAYMENT
        }

        // Destructures the Triple from computeRewards; all three values are null or false together
        // when there is no positive reward.
        val (hasRewards, rewardsFormattedText, rewardValue) = computeRewards(params)

        updateState(
            getCurrentUiState().copy(
                flowType = flowType,
                headerTitleRes = computeTitleRes(flowType = flowType, payment = params),
                amountText = (params.totalAmount + params.cashout).toAmountFormat(),
                amountValue = params.totalAmount + params.cashout,
                currencySymbol = params.currencySymbol,
                installment = params.installment,
                paymentType = params.method?.type,
                ratesLabel = computeRatesLabel(params),
                hasRewards = hasRewards,
                rewardsAmountFormatted = rewardsFormattedText,
                rewardsAmountValue = rewardValue,
                requireBiometric = action.loyalty,
                singlePaymentMethod = params.isSinglePaymentMethodAvailable,
                paymentMethodIsLoan = params.method is Loan,
                merchantInfo = loadMerchantInfoDataInConfirmScreenUseCase(),
                paymentMethodInfo = computePaymentMethodInfo(
                    payment = params,
                    flowType = flowType
                )
            )
        )

        // Logged after the state update, so the event reflects a screen whose state is already
        // filled.
        logConfirmationShowedEvent()
        loadSliderData(params.merchantTaxId, params.paymentFlow)
    }

    private fun loadMerchantInfo() {
        updateState(
            getCurrentUiState().copy(
                merchantInfo = loadMerchantInfoDataInConfirmScreenUseCase()
            )
        )
    }

    private fun loadSliderData(merchantTaxId: String?, paymentFlow: String?) {
        // The loading flag is raised before the coroutine starts, so the slider shows as loading
        // from the moment the work is launched.
        updateState(getCurrentUiState().copy(isCustomSliderLoading = true))
        // The slider work runs on the IO dispatcher inside viewModelScope and receives this view
        // model plus the merchant tax id and payment flow.
        viewModelScope.launch(context = Dispatchers.IO, block = LoadCustomSliderCoroutine(viewModel = this@PaymentConfirmViewModel, merchantTaxId = merchantTaxId, paymentFlow = paymentFlow))
    }

    fun computeRewards(
        payment: Payment
    ): Triple<Boolean, String?, Double?> {
        // Only the first rewards entry counts. A null or empty list, or a null amount, falls back
        // to 0.0.
        val reward = payment.rewards?.firstOrNull()?.totalRewardAmount ?: 0.0

        // A reward of 150.0 yields (true, formatted 150.0, 150.0). A reward of 0.0 or below yields
        // (false, null, null).
        return if (reward > 0.0) {
            Triple(true, FormatUtils.formatMoneyReward(reward), reward)
        } else {
            Triple(false, null, null)
        }
    }

    private fun handleSwipeConfirmed() {
        val state = getCurrentUiState()
        // The biometric request is only emitted here. The confirmation is logged later, on
        // OnBiometricSuccess, so nothing is logged if biometrics fail.
        if (state.requireBiometric) {
            emitUiEvent(PaymentConfirmEvent.RequestBiometric)
        } else {
            logPaymentConfirmedEvent()
            emitUiEvent(PaymentConfirmEvent.NavigatePendingTransaction)
        }
    }

    private fun handleBiometricError() {
        emitUiEvent(PaymentConfirmEvent.ShowError)
    }

    // region analytics
    private fun logConfirmationShowedEvent() {
        val isPaying = MODOPagosSource.session.isPaying
        // The event name depends on whether the session is in paying mode; each branch decodes a
        // different constant.
        val modePrice = if (isPaying) {
            StringDecoder.decode("GsxtG")
        } else {
            StringDecoder.decode("GsxtT")
        }

        AnalyticsHelper.logEventByName(modePrice)
    }

    private fun logPaymentConfirmedEvent() {
        val isPaying = MODOPagosSource.session.isPaying
        val modePrice = if (isPaying) {
            StringDecoder.decode("Gsxtu")
        } else {
            StringDecoder.decode("GsxtZ")
        }

        AnalyticsHelper.logEventByName(modePrice)
    }
    // endregion

    internal fun computeTitleRes(flowType: FlowType, payment: Payment) = when (flowType) {
        FlowType.REFUND -> R.string.confirm_payment_refund
        FlowType.PAYMENT -> R.string.confirm_payment
        // updatePaymentMethod is compared with true, so a null value picks the plain subscription
        // title.
        FlowType.SUBSCRIPTION -> if (payment.updatePaymentMethod == true)
            R.string.confirm_change_payment_method else R.string.confirm_payment_subscription
    }

    fun computePaymentMethodInfo(
        payment: Payment,
        flowType: FlowType
    ): PaymentMethodInfoUiModel? {
        // Without a payment method there is nothing to describe, and the whole block returns null.
        val method = payment.method ?: return null

        val titleRes = when (flowType) {
            FlowType.REFUND -> when (method.type) {
                PaymentMethod.CREDIT, PaymentMethod.DEBIT -> R.string.toYourCard
                PaymentMethod.ACCOUNT -> R.string.toYourAccount
                else -> R.string.toYourCard
            }

            FlowType.PAYMENT -> when (method.type) {
                PaymentMethod.CREDIT, PaymentMethod.DEBIT -> R.string.withCard
                PaymentMethod.ACCOUNT -> R.string.withAccount
                PaymentMethod.LOAN -> R.string.with_your_credit
                else -> R.string.withCard
            }

            // Subscriptions always use this one title, whatever the method type.
            FlowType.SUBSCRIPTION -> R.string.subscription_withCard
        }

        // The image, visible text and spoken text are chosen per concrete method class. The final
        // branch uses the same decoded constant for all three.
        val (imageUrl, description, accessibilityDescription) = when (method) {
            is Loan -> Triple(
                method.bankLogo,
               "${method.bankName}${StringDecoder.decode("GsxtE")}",
                "${method.bankName}${StringDecoder.decode("GsxtD")}"
            )

            is CardsCard -> {
                // The card kind text is chosen from the method type, with a shared fallback for
                // types other than credit and debit.
                val t = when (method.type) {
                    PaymentMethod.CREDIT -> StringDecoder.decode("Gsxtz")
                    PaymentMethod.DEBIT -> StringDecoder.decode("GsxtC")
                    else -> StringDecoder.decode("GsxtY")
                }
                Triple(
                    method.issuerRoundLogo,
                    "${method.bank} $t${StringDecoder.decode("GsxtR")}${method.lastDigits}",
                    "${method.bank} $t${StringDecoder.decode("GsxtM")}${method.lastDigits}"
                )
            }

            is Account -> {
                // The account kind feeds only the visible description; the accessibility text is
                // built from the bank name and last digits alone.
                val t = when (method.accountType) {
                    PaymentMethod.CURRENT -> StringDecoder.decode("Gsxt0")
                    PaymentMethod.SAVINGS -> StringDecoder.decode("Gsxts")
                    else -> StringDecoder.decode("GsxtY")
                }
                Triple(
                    method.bankImageUrl,
                    "${method.bankName} $t${StringDecoder.decode("Gsxtd")}${method.lastDigits}",
                    "${method.bankName}${StringDecoder.decode("GsxtM")}${method.lastDigits}"
                )
            }

            else -> Triple(StringDecoder.decode("GsxtY"), StringDecoder.decode("GsxtY"), StringDecoder.decode("GsxtY"))
        }

        return PaymentMethodInfoUiModel(
            imageUrl = imageUrl,
            titleRes = titleRes,
            description = description,
            accessibilityDescription = accessibilityDescription
        )
    }

    fun computeRatesLabel(payment: Payment): String? {
        // A cfTea equal to the decoded constant is treated like a missing value, which hides the
        // rates block.
        val cft = payment.cfTea?.takeIf { it != StringDecoder.decode("Gsxtv") }

        val cftLabel = payment.cfTeaLabel?.takeIf { it.isNotBlank() }
        val teaTnaLabel = payment.teaTnaLabel?.takeIf { it.isNotBlank() }

        // Si no hay labels o el valor de cft es inválido, no mostramos el bloque de tasas
        if (cft == null || (cftLabel == null && teaTnaLabel == null)) {
            return null
        }

        // With both labels present they are joined with one space, e.g. "CFT 50%" and "TEA 40%"
        // give "CFT 50% TEA 40%". Otherwise whichever label is present is returned alone.
        return when {
            cftLabel != null && teaTnaLabel != null ->
                "$cftLabel $teaTnaLabel"

            cftLabel != null ->
                cftLabel

            teaTnaLabel != null ->
                teaTnaLabel

            else -> null // esto no debería pasar, pero por seguridad
        }
    }
}
