/*
 * Parses a raw QR string through the wallet repository and turns the result into a UI state for
 * the subscription start screen, copying a successful response into the session and the payment
 * object. The exposed QR scan state is a gate over two inputs, the parse outcome and the
 * payment-methods flag, and publishes only once both are known. cleanAfterNavigation resets every
 * input after a navigation.
 */
package com.cynorix.main.presentation.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.launcher.model.SubscriptionBody
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.helper.QrScanNavigationHelper
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class SubscriptionStartViewModel(private val walletRepository: WalletRepository) : ViewModel() {
    /**
     * Raw parse outcome, seen by the view only through the gate below.
     */
    private val _qrResponse = MutableLiveData<UiState<QrResponse>>()

    private val _paymentMethodsLoaded = MutableLiveData<Boolean>()

    private val _qrScanUiState = MediatorLiveData<UiState<QrResponse>>(UiState.Init()).apply {
        addSource(_qrResponse) { notifyQrScanUiStateIfNeeded() }

        addSource(_paymentMethodsLoaded) { notifyQrScanUiStateIfNeeded() }
    }
    var qrScanUiState: LiveData<UiState<QrResponse>> = _qrScanUiState

    var payment: Payment = Payment()
    private val _navDirections = MutableLiveData<NavDirections>()
    var navDirections: LiveData<NavDirections> = _navDirections

    /**
     * Must be set before a parse succeeds, since the payment copy reads it.
     */
    lateinit var subscriptionBody: SubscriptionBody

    private fun notifyQrScanUiStateIfNeeded() {
        val qrResponseVal = _qrResponse.value
        val cardsLoadedVal = _paymentMethodsLoaded.value
        // For example, Success with the flag still null publishes nothing; a later true publishes
        // that Success, while false publishes the no-payment-methods error instead.
        if ((qrResponseVal != null && qrResponseVal !is UiState.Init) && cardsLoadedVal != null) {
            if (cardsLoadedVal) _qrScanUiState.value = qrResponseVal
            else _qrScanUiState.value =
                UiState.Error(ErrorHelper.buildNoPaymentMethodsErrorModel())
        }
    }

    fun cleanAfterNavigation() {
        // The QR response is reset before the flag goes false; in the other order the gate would
        // pair false with the old result and publish a no-payment-methods error.
        _qrScanUiState.value = UiState.Init()
        _qrResponse.value = UiState.Init()
        _paymentMethodsLoaded.value = false
        // Cleared so a re-observing view does not navigate again.
        _navDirections.value = null
    }

    private fun processPaymentFromQrResponse(rawQr: String, qrResponse: QrResponse) {
        // navigateAfterParseQRSubscription reads the response back from the session.
        MODOPagosSource.session.qrResponse = qrResponse
        payment.apply {
            qrValue = rawQr
            totalAmount = qrResponse.totalAmount
            originalAmount = qrResponse.totalAmount
            merchantName = qrResponse.merchantName
            selectPaymentMethod = qrResponse.selectPaymentMethod
            qrValue = subscriptionBody.rawQr
            currencySymbol = qrResponse.currencySymbol
            currencyCode = qrResponse.currencyCode
            userAvailableLimit = qrResponse.userAvailableLimit
            isSubscription = MODOPagosSource.session.isSubscriptionProcess
            isSubscriptionPaymentMethodChange = qrResponse.isSubscriptionPaymentMethodChange

            qrResponse.updatePaymentMethod?.let {
                updatePaymentMethod = it
            }
        }

        AnalyticsHelper.logQrCodeScannedEvent(
            true,
            qrResponse.merchantName,
            qrResponse.totalAmount,
            qrResponse.operationType,
            subscriptionBody.rawQr
        )
    }

    fun navigateAfterParseQRSubscription() {
        // postValue delivers on the main thread later, so this can be called from any thread.
        _navDirections.postValue(
            QrScanNavigationHelper.navigateAfterParseQRSubscription(
                payment, MODOPagosSource.session.qrResponse
            )
        )
    }

    fun notifyCardsAndAccountsLoadStatus(paymentMethodsLoaded: Boolean) {
        _paymentMethodsLoaded.value = paymentMethodsLoaded
    }

    fun parseRawQR(rawQr: String) {
        viewModelScope.launch {
            // Parsing runs on the IO dispatcher; Loading and the final Init bypass the gate and
            // are written straight to the exposed state, and onCompletion fires after success and
            // failure alike.
            walletRepository.parseRawQr(rawQr).flowOn(Dispatchers.IO)
                .onStart { _qrScanUiState.value = UiState.Loading(true) }
                .onCompletion { _qrScanUiState.value = UiState.Init() }
                .catch { exception ->
                    _qrResponse.value = if (exception is NetworkException)
                        // Failures go into the raw outcome, so they too wait for the
                        // payment-methods flag; only a NetworkException keeps its own error
                        // details.
                        UiState.Error(
                            ErrorHelper.buildErrorModelFromException(exception))
                    else UiState.Error(ErrorHelper.buildGeneralErrorModel())
                }.collect { qrResponse ->
                    _qrResponse.value = UiState.Success(qrResponse)
                    processPaymentFromQrResponse(rawQr, qrResponse)
                }
        }
    }
}
