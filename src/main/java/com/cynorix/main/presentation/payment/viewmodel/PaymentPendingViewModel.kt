/*
 * Runs the pending-payment screen. createPayment turns a Payment into a PaymentsRequest and passes
 * it to makePaymentRequest, which launches PaymentCreationJob in viewModelScope. Other entry
 * points launch their own jobs for fetching payment details, cancelling, fetching a
 * scratch-and-win result and saving or deleting stored card CVVs. The CVV storage jobs run on
 * Dispatchers.IO. Results reach the UI through the LiveData fields. The cvvIsUpdate flag links
 * updateCVVIfPresent and handlePaymentCvvManagement: once the first has launched a save, the
 * second saves nothing.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.ChallengeManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard

import com.cynorix.main.R
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.exception.InvalidEncryptedCVV
import com.cynorix.main.data.model.installments.PaymentInstallments
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse
import com.cynorix.main.data.model.payments.PaymentsEncryption
import com.cynorix.main.data.model.payments.PaymentsMethod
import com.cynorix.main.data.model.payments.PaymentsRequest
import com.cynorix.main.data.model.payments.PaymentsResponse
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.ErrorResources
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.model.scratchandwin.ScratchAndWinNavArg

import app.strings.StringDecoder

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * The repository comes in through the constructor. The session and challenge managers below are
 * resolved lazily from Koin when first read.
 */
internal class PaymentPendingViewModel(
    internal val walletRepository: WalletRepository,
) : ViewModel(), KoinComponent {
    internal val sessionManager: SessionManager by inject()
    internal val challengeManager: ChallengeManager by inject()

    /**
     * getPaymentDetails sets this to true before it launches the fetch job, which receives this
     * view model.
     */
    var isPooling = false
    var operationError: String? = null
    var responseErrorModel: ResponseErrorModel? = null
    var paymentDetailsResponse: PaymentsDetailsResponse? = null
    /**
     * Set by updateCVVIfPresent and never cleared in this class, so handlePaymentCvvManagement
     * skips its save for the rest of this view model's life.
     */
    private var cvvIsUpdate = false
    /**
     * Starts at UiState.Init and is internal so jobs given this view model can post to it.
     */
    internal var _paymentResponseUiState =
        MutableLiveData<UiState<PaymentsResponse>>(UiState.Init())
    /**
     * A read-only view of the same LiveData object; reassigning this var would detach observers
     * from _paymentResponseUiState.
     */
    var paymentResponseUiState: LiveData<UiState<PaymentsResponse>> = _paymentResponseUiState

    /**
     * Created with no initial value, so observers receive nothing until a result is posted.
     */
    val detailsResponseResult: MutableLiveData<ResponseResult<PaymentsDetailsResponse>> =
        MutableLiveData()

    val cancellationResponseResult: MutableLiveData<ResponseResult<CancellationResponse>> =
        MutableLiveData()

    /*********************/
    /* SCRATCH AND WIN **/
    /*********************/

    internal val _scratchAndWinResult: MutableLiveData<ResponseResult<ScratchAndWinNavArg>> =
        MutableLiveData()

    /**
     * A read-only view of _scratchAndWinResult for observers.
     */
    val scratchAndWinResult: LiveData<ResponseResult<ScratchAndWinNavArg>> = _scratchAndWinResult

    fun makePaymentRequest(
        createPaymentRequest: PaymentsRequest,
        cardId: String?,
    ) {
        // cardId is the loan-related card id that createPayment collects, and is null for card and
        // account payments.
        viewModelScope.launch(block = PaymentCreationJob(this, createPaymentRequest, cardId))
    }

    /**
     * Acts only when the response carries a payment method with a non-blank id and a non-empty
     * cvv. The flag is set before the IO save is launched, so a later handlePaymentCvvManagement
     * call in the same flow does not save again.
     */
    internal fun updateCVVIfPresent(paymentsResponse: PaymentsResponse) {
        paymentsResponse.paymentMethod?.let {
            if (it.id.isNotBlank() && !it.cvv.isNullOrEmpty()) {
                cvvIsUpdate = true
                viewModelScope.launch(Dispatchers.IO, block = SaveCvvJob(this@PaymentPendingViewModel, it))
            }
        }
    }

    fun postCancellation(
        paymentId: String,
        payment: Payment,
    ) {
        // PostCancellationJob takes the payment first and paymentId last, unlike this method's
        // parameter order.
        viewModelScope.launch(
            block =
                PostCancellationJob(
                    payment,
                    this@PaymentPendingViewModel,
                    paymentId,
                ),
        )
    }

    /**
     * Saves only when no save has already been triggered, the shared session reports a payment in
     * progress, the fetched method is a card and a CVV was entered. While paymentDetailsResponse
     * is still null the type check fails, so nothing is saved.
     */
    fun handlePaymentCvvManagement(payment: Payment) {
        val selectedPaymentMethod = paymentDetailsResponse?.paymentMethod
        if (
            !cvvIsUpdate &&
            MODOPagosSource.session.isPaying &&
            selectedPaymentMethod?.type == PaymentMethod.CARD &&
            payment.cvv.isNotEmpty() == true
        ) {
            // The CARD type check above guarantees selectedPaymentMethod is non-null here.
            saveCVV(
                cardId = selectedPaymentMethod.id,
                cvv = payment.cvv,
                cvvEncryptionPadding = payment.cvvEncryptionPadding,
            )
        }
    }

    /**
     * Resolves the data source from Koin on every call and returns whatever it finds for cardId.
     */
    internal suspend fun getCvv(cardId: String): SecureCard? =
        get<SecureCardLocalDataSource>().getSecureCard(cardId)

    fun deleteCvv(cardId: String) {
        // The data source handed to the job is resolved from Koin at call time. Its type is
        // inferred from the job's constructor.
        viewModelScope.launch(
            Dispatchers.IO,
            block =
                DeleteSecureCardCoroutine(
                    (this as KoinComponent).get(),
                    cardId,
                ),
        )
    }

    fun saveCVV(
        cardId: String,
        cvv: String,
        cvvEncryptionPadding: String?,
    ) {
        viewModelScope.launch(
            Dispatchers.IO,
            block =
                SaveSecureCardJob(
                    (this as KoinComponent).get(),
                    cardId,
                    cvv,
                    cvvEncryptionPadding,
                ),
        )
    }

    fun getPaymentDetails(uuid: String) {
        isPooling = true
        viewModelScope.launch(block = FetchPaymentDetailsCoroutine(this, uuid))
    }

    /**
     * Only an InvalidEncryptedCVV failure clears storage. A card payment deletes its own id. A
     * loan payment deletes loanRelatedCardId, and only when that id is given. Other exceptions and
     * account payments change nothing.
     */
    internal fun deleteCVVWhenInvalidEncryptedCVV(
        exception: Exception,
        paymentsMethod: PaymentsMethod,
        loanRelatedCardId: String?,
    ) {
        if (exception is InvalidEncryptedCVV) {
            if (paymentsMethod.type == PaymentMethod.CARD) {
                deleteCvv(paymentsMethod.id)
            } else if (paymentsMethod.type == PaymentMethod.LOAN && loanRelatedCardId != null) {
                deleteCvv(loanRelatedCardId)
            }
        }
    }

    /**
     * Builds a new model on each call, tagged with the FINGERPRINT_DEFAULT error code.
     */
    fun getBiometricNotPassErrorModel() =
        ResponseErrorModel(
            R.string.challenge_not_pass_title,
            R.string.challenge_not_pass_subtitle,
            R.string.payment_error_button_try_again,
            null,
            false,
            errorCode = ErrorResources.FINGERPRINT_DEFAULT.value,
        )

    /**
     * This getter and the two below it delegate directly to ErrorHelper.
     */
    fun getGenericResponseErrorModel() = ErrorHelper.buildGeneralErrorModel()

    fun getTimeOutResponseErrorModel() = ErrorHelper.buildTimeOutResponseErrorModel()

    fun getTransactionErrorModel() = ErrorHelper.buildTransactionErrorModel()

    fun getScratchAndWin(payment: Payment) {
        // Does nothing when the payment has no paymentId.
        payment.paymentId?.let { paymentId ->
            viewModelScope.launch(
                block =
                    GetScratchAndWinPlayModeCoroutine(
                        viewModel = this@PaymentPendingViewModel,
                        paymentId = paymentId,
                    ),
            )
        }
    }

    fun createPayment(
        payment: Payment,
        processId: String? = null,
    ) {
        // Stays null unless the payment is a loan that requires a security code and a CVV was
        // entered.
        var cardId: String? = null
        // Each call makes a new reference, so a retry sends a request with a different ref.
        val uuid = UUID.randomUUID().toString()
        val payMethod = PaymentsMethod()
        val method = payment.method
        // Used as the padding only when the payment carries no cvvEncryptionPadding.
        val defaultPadding = StringDecoder.decode("GsxtO")
        // There is no else branch. Any other method type is sent as a default PaymentsMethod with
        // no id or type assigned here.
        when (method) {
            is CardsCard -> {
                payMethod.id = method.cardId
                payMethod.type = PaymentMethod.CARD
                // With no CVV entered, the card goes out with only its id and type, with no cvv
                // and no encryption.
                if (payment.cvv.isNotEmpty()) {
                    payMethod.cvv = payment.cvv
                    payMethod.encryption =
                        PaymentsEncryption(
                            padding = payment.cvvEncryptionPadding ?: defaultPadding,
                        )
                }
            }

            is Account -> {
                // A null id leaves the PaymentsMethod default in place.
                method.id?.let { payMethod.id = it }
                payMethod.type = PaymentMethod.ACCOUNT
                payMethod.cbu = method.cbu
            }

            is Loan -> {
                method.id?.let { payMethod.id = it }
                payMethod.type = PaymentMethod.LOAN

                // A null requireSecurityCode counts as false, so no CVV is attached.
                if (method.requireSecurityCode == true) {
                    if (payment.cvv.isNotEmpty()) {
                        payMethod.cvv = payment.cvv
                        payMethod.encryption =
                            PaymentsEncryption(
                                padding = payment.cvvEncryptionPadding ?: defaultPadding,
                            )
                        // Passed to makePaymentRequest as cardId, so the creation job knows which
                        // card the loan's CVV belongs to.
                        cardId = method.relatedPaymentMethodId
                    }
                }
            }
        }

        val paymentInstallments =
            payment.installment?.let {
                // Throws NullPointerException if the installment lacks quantity, realQuantity or
                // amount. planText and label may be null.
                PaymentInstallments(
                    quantity = it.quantity!!,
                    realQuantity = it.realQuantity!!,
                    amount = it.amount!!,
                    planText = it.planText,
                    label = it.label,
                )
            }

        val paymentPrivacy = payment.qrValue
        val totalAmount = payment.totalAmount
        val cashout = payment.cashout
        val currencyCode = payment.currencyCode
        val challengeId = payment.challengeId

        // The request is built only from the values gathered above. Its ref is the fresh UUID and
        // its data is the payment's qrValue.
        makePaymentRequest(
            PaymentsRequest(
                ref = uuid,
                method = payMethod,
                installments = paymentInstallments,
                data = paymentPrivacy,
                totalAmount = totalAmount,
                cashout = cashout,
                processId = processId,
                currencyCode = currencyCode,
                challengeId = challengeId,
            ),
            cardId,
        )
    }
}
