package com.cynorix.main.presentation.installments

import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.domain.usecase.GetCvvUseCase
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.base.BaseViewModel
import com.cynorix.main.utils.FormatUtils
import kotlinx.coroutines.launch

class InstallmentsSelectorViewModel(
    private val getCvvUseCase: GetCvvUseCase
) :
    BaseViewModel<InstallmentsSelectorUiState, InstallmentsSelectorEvent>() {

    /**
     * Inicializa los datos de cuotas basados en el método de pago proporcionado.
     *
     * @param paymentMethod El método de pago para el cual se mostrarán las cuotas.
     */
    fun initializeInstallments(paymentMethod: PaymentMethod) {
        // Extract installments from payment method
        val installments = getInstallmentsList(paymentMethod)

        // Determine loan type from the payment method type
        val isLoanType = paymentMethod.type == PaymentMethod.LOAN

        // Determine initial selection
        val currentData = getCurrentUiState().data
        // The old index is kept only for the same payment and while it is still in range. Loans
        // start with no selection, so the user must pick one, and canContinue follows the chosen
        // index.
        val initialIndex = when {
            // Preserve existing selection if same payment
            currentData.payment == paymentMethod &&
                    currentData.selectedInstallmentIndex >= 0 &&
                    currentData.selectedInstallmentIndex < installments.size -> {
                currentData.selectedInstallmentIndex
            }
            // Auto-select first for non-loan
            installments.isNotEmpty() && !isLoanType -> 0
            // Default: no selection
            else -> -1
        }

        // Update UI state with initialized data
        updateState(
            getCurrentUiState().copy(
                data = InstallmentsData(
                    installmentOptions = installments,
                    selectedInstallmentIndex = initialIndex,
                    payment = paymentMethod
                ),
                canContinue = initialIndex >= 0,
                isLoanType = isLoanType
            )
        )
    }

    /**
     * Registra el evento cuando se muestra la pantalla de selección de cuotas.
     *
     * @param paymentMethod El método de pago seleccionado.
     */
    internal fun logInstallmentsScreenShowed(paymentMethod: PaymentMethod) {
        // Extract installments
        val installments = getInstallmentsList(paymentMethod)

        // Set analytics properties
        setAnalyticsProperties(installments)

        // Log analytics event
        AnalyticsHelper.logEventByName(StringDecoder.decode("Gsptm"))
    }

    /**
     * Registra el evento cuando se completa la selección de cuotas.
     *
     */
    internal fun logInstallmentsSelectionCompleted() {
        // Set analytics properties with selected installment
        setAnalyticsProperties(
            getCurrentUiState().data.installmentOptions,
            getCurrentUiState().data.selectedInstallmentIndex
        )

        // Log analytics event
        AnalyticsHelper.logEventByName(StringDecoder.decode("Gsptj"))
    }

    fun onAction(action: InstallmentsSelectorActions) {
        when (action) {
            is InstallmentsSelectorActions.OnInstallmentSelected -> {
                selectInstallment(action.position)
            }

            is InstallmentsSelectorActions.OnContinueClicked -> {
                processContinue(action.payment)
            }

            InstallmentsSelectorActions.OnLoanTermsAccepted -> {
                handleLoanTermsAccepted()
            }

            InstallmentsSelectorActions.OnDismissDialog -> {
                updateState(
                    getCurrentUiState().copy(
                        showLoanTermsDialog = false
                    )
                )
            }
        }
    }

    /**
     * Extrae la lista de cuotas según el tipo de método de pago.
     *
     * @param paymentMethod El método de pago (CardsCard o Loan)
     * @return Lista de InstallmentOption o lista vacía
     */
    internal fun getInstallmentsList(paymentMethod: PaymentMethod): List<InstallmentOption> {
        // Payment types other than CardsCard and Loan get no options, so they start with no
        // selection.
        return when (paymentMethod) {
            is CardsCard -> paymentMethod.installments.orEmpty()
            is Loan -> paymentMethod.installments.orEmpty()
            else -> emptyList()
        }
    }

    internal fun getRelatedPaymentMethod(paymentMethod: PaymentMethod): PaymentMethod? {
        // Returns the first card whose cardId equals the loan's relatedPaymentMethodId. It returns
        // null whenever the argument is not a Loan.
        val st =
            MODOPagosSource.session.lsPaymentMethods.find { it is CardsCard && paymentMethod is Loan && paymentMethod.relatedPaymentMethodId == it.cardId }
        return st
    }

    /**
     * The position is stored as given, and continuing is enabled for any position.
     */
    private fun selectInstallment(position: Int) {
        // Actualizar analytics
        AnalyticsHelper.eventProperty.notSelectedInstallment = false

        // Actualizar UI state
        updateState(
            getCurrentUiState().copy(
                data = getCurrentUiState().data.copy(
                    selectedInstallmentIndex = position
                ),
                canContinue = true
            )
        )
    }


    private fun processContinue(paymentMethod: PaymentMethod) {
        // Analytics for the current selection are recorded before any branch, including the loan
        // dialog path.
        logInstallmentsSelectionCompleted()
        if (paymentMethod is Loan) {
            updateState(
                getCurrentUiState().copy(
                    showLoanTermsDialog = true
                )
            )
        } else if (paymentMethod.isCVVOptional()) {
            navigateWithSelectedInstallment()
        } else {
            getCvvForCards(paymentMethod)
        }
    }

    private fun getCvvForCards(paymentMethod: PaymentMethod) {
        // Only non-loan methods whose CVV is not optional reach this point, and the cast expects a
        // CardsCard.
        paymentMethod as CardsCard
        processCvvRetrieval(paymentMethod.cardId, paymentMethod.cvvType, null)
    }


    private fun getCVVForLoan(relatedPaymentMethod: CardsCard) {
        processCvvRetrieval(relatedPaymentMethod.cardId, relatedPaymentMethod.cvvType, relatedPaymentMethod)
    }

    private fun processCvvRetrieval(
        cardId: String?,
        cvvType: String?=null,
        relatedPaymentMethod: CardsCard?=null
    ) {
        // Continue stays disabled while the request runs, which blocks a second request. Both the
        // success and the error paths turn it back on.
        updateState(
            getCurrentUiState().copy(
                canContinue = false,
                isLoading = true
            )
        )
        viewModelScope.launch {
            // The selection is read before the suspending call, so navigation uses the installment
            // chosen when the request started.
            val selectedInstallment = getCurrentUiState().selectedInstallment
            try {
                val cvvResponse = getCvvUseCase(cardId, cvvType)
                updateState(getCurrentUiState().copy(canContinue = true, isLoading = false))
                // Loading and continue are reset before this check, so with no selection the
                // screen stays usable but nothing navigates.
                if (selectedInstallment == null) return@launch
                val cvv = cvvResponse.cvv
                if (cvv.isNullOrEmpty()) {
                    // No stored CVV: the user has to enter it
                    val paymentMethod = relatedPaymentMethod ?: getCurrentUiState().data.payment
                    if (paymentMethod != null) {
                        emitUiEvent(InstallmentsSelectorEvent.NavigateToCvv(paymentMethod, selectedInstallment))
                    }
                } else {
                    emitUiEvent(
                        InstallmentsSelectorEvent.NavigateToNextScreen(
                            selectedInstallment,
                            cvv,
                            cvvResponse.padding
                        )
                    )
                }
            } catch (e: Exception) {
                // The message is empty when the exception carries none.
                updateState(getCurrentUiState().copy(canContinue = true, isLoading = false))
                emitUiEvent(InstallmentsSelectorEvent.OnError(e.message.orEmpty()))
            }
        }
    }

    /**
     * Maneja la aceptación de términos de préstamo.
     */
    private fun handleLoanTermsAccepted() {
        updateState(
            getCurrentUiState().copy(showLoanTermsDialog = false)
        )

        // The dialog is closed first, so it closes even when no payment is set and nothing else
        // happens.
        val payment = getCurrentUiState().data.payment ?: return
        val loanData = payment as? Loan
        val relatedPaymentMethod = getRelatedPaymentMethod(payment) as? CardsCard
        // A CVV is fetched only when the loan requires it and a related card is found. Otherwise
        // navigation goes ahead without a CVV.
        if (loanData?.requireSecurityCode == true && relatedPaymentMethod != null) {
            getCVVForLoan(relatedPaymentMethod)
        } else {
            navigateWithSelectedInstallment()
        }
    }

    /**
     * Navega a la siguiente pantalla con las cuotas seleccionadas.
     */
    private fun navigateWithSelectedInstallment() {
        val selectedInstallment = getCurrentUiState().selectedInstallment
        if (selectedInstallment != null) {
            emitUiEvent(InstallmentsSelectorEvent.NavigateToNextScreen(selectedInstallment))
        }
    }

    /**
     * Establece las propiedades de analytics relacionadas con las cuotas.
     */
    internal fun setAnalyticsProperties(
        installments: List<InstallmentOption>,
        installmentSelectedIndex: Int = 0
    ) {
        // Máximo de cuotas disponibles y máximo de cuotas sin interés
        val installmentDesired = installments.maxByOrNull { it.installment.realQuantity }
        // For example, options of 1, 3 and 6 installments, where only the 3 has zero cost and zero
        // rate, give a maximum of 6 and an interest-free maximum of 3. An empty list gives 0 for
        // both.
        val maxInstallmentsAvailable = installmentDesired?.installment?.realQuantity ?: 0
        val maxInstallmentsAvailableInterestFree =
            installments.filter { it.totalFinancialCost == 0.0 && it.annualNominalRate == 0.0 && it.installment.realQuantity >= 1 }
                .maxByOrNull { it.installment.realQuantity }?.installment?.realQuantity ?: 0

        AnalyticsHelper.eventProperty.maxInstallmentsAvailable = maxInstallmentsAvailable
        AnalyticsHelper.eventProperty.maxInstallmentsAvailableInterestFree =
            maxInstallmentsAvailableInterestFree

        // Interés de la cuota seleccionada, si el índice es válido
        if (installmentSelectedIndex >= 0 && installmentSelectedIndex < installments.size) {
            // An index out of range, such as -1 for no selection, leaves the previous interest
            // value unchanged.
            AnalyticsHelper.eventProperty.installmentInterest = FormatUtils.formatPercentageDisplay(
                installments[installmentSelectedIndex].totalFinancialCost
            )
        }
    }

    override fun getInitialState(): InstallmentsSelectorUiState {
        return InstallmentsSelectorUiState()
    }
}
