/*
 * Loads the cancellation details for the current payment and resolves which payment method the
 * refund refers to. getCancellationDetails streams the repository result into a UiState LiveData
 * and records the cancellation type and the QR payment method. It then launches a card or account
 * refresh, which looks up the matching PaymentMethod and publishes it on paymentMethod. The
 * UiState goes back to Init after each outcome, so Success and Error are transient values. Set
 * payment before calling getCancellationDetails, because its bankPaymentId selects the request.
 */
package com.cynorix.main.presentation.refund.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationType
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.FindPaymentMethodUseCase
import com.cynorix.main.domain.usecase.GetAccountsUseCase
import com.cynorix.main.domain.usecase.GetCardsUseCase
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RefundDetailViewModel(
    internal val walletRepository: WalletRepository,
) : ViewModel() {
    /**
     * Starts as Init, so an observer that attaches before any request takes no action.
     */
    private val _cancellationDetailsResponseUiState =
        MutableLiveData<UiState<CancellationDetailsResponse>>(UiState.Init())

    var cancellationDetailsResponseUiState: LiveData<UiState<CancellationDetailsResponse>> =
        _cancellationDetailsResponseUiState

    /**
     * Its bankPaymentId selects the cancellation request. Its method is overwritten when the
     * payment method is resolved.
     */
    var payment: Payment = Payment()

    var cancellationType = CancellationType.QR_CANCELLATION

    private val _paymentMethod = MutableLiveData<PaymentMethod>()
    val paymentMethod: LiveData<PaymentMethod> = _paymentMethod

    var showQRId = false
    /**
     * Assigned from the cancellation response. getCards and getAccounts search for it after their
     * refresh.
     */
    var qrPaymentMethod: QrPaymentMethod? = null

    /**
     * Refreshes cards, then resolves the PaymentMethod matching qrPaymentMethod. It stores that
     * method in payment and in the LiveData.
     */
    private fun getCards() {
        viewModelScope.launch {
            GetCardsUseCase(walletRepository = walletRepository).invoke()
            val paymentMethod = FindPaymentMethodUseCase(this@RefundDetailViewModel.qrPaymentMethod)()
            payment.method = paymentMethod
            _paymentMethod.postValue(paymentMethod)
        }
    }

    /**
     * Same as getCards, but it refreshes accounts before resolving the method.
     */
    fun getAccounts() {
        viewModelScope.launch {
            GetAccountsUseCase(walletRepository = walletRepository).invoke()
            val paymentMethod = FindPaymentMethodUseCase(this@RefundDetailViewModel.qrPaymentMethod)()
            payment.method = paymentMethod
            _paymentMethod.postValue(paymentMethod)
        }
    }

    fun getCancellationDetails() {
        viewModelScope.launch {
            walletRepository.getCancellationDetails(payment.bankPaymentId ?: StringDecoder.decode("GsLY"))
                .flowOn(Dispatchers.IO)
                .onStart {
                    _cancellationDetailsResponseUiState.value = UiState.Loading(true)
                }
                .onCompletion {
                    // Sits upstream of catch, so on failure it writes Init first and the Error set
                    // by catch becomes the final value. On success it repeats the Init already set
                    // in collect.
                    _cancellationDetailsResponseUiState.value = UiState.Init()
                }
                .catch { exception ->
                    if (exception is NetworkException) {
                        val errorModel = ErrorHelper.buildErrorModelFromException(exception)
                        // Error screens built from network failures hide their main button.
                        errorModel.hideMainButton = true
                        _cancellationDetailsResponseUiState.value = UiState.Error(errorModel)
                    } else _cancellationDetailsResponseUiState.value = UiState.Error(
                        ErrorHelper.buildGeneralErrorModel(true)
                    )
                }
                .collect { data ->
                    cancellationType =
                        if (data.type == StringDecoder.decode("GsLD")) CancellationType.QR_CANCELLATION else CancellationType.MERCHANT_CANCELLATION
                    // Stored before the branch below, because the launched refresh reads it inside
                    // its coroutine.
                    this@RefundDetailViewModel.qrPaymentMethod = data.paymentMethod
                    // Example: a CARD method refreshes cards; any other type refreshes accounts.
                    if (data.paymentMethod.type == PaymentMethod.CARD) {
                        getCards()
                    } else getAccounts()
                    // Published right after launching the refresh, so the payment method may still
                    // be unresolved when observers handle Success.
                    _cancellationDetailsResponseUiState.value = UiState.Success(data)
                    initQRUiState()
                }
        }
    }

    /**
     * Returns the LiveData to its idle value. The fragment also calls this after an error.
     */
    fun initQRUiState() {
        _cancellationDetailsResponseUiState.value = UiState.Init()
    }
}
