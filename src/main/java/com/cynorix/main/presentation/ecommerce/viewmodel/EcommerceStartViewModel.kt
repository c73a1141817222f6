/*
 * Holds the state for starting an e-commerce payment from a raw QR string. parseRawQR asks the
 * wallet repository to parse it, and the outcome is written into _qrResponse. A mediator publishes
 * that outcome to qrScanUiState only once payment-method loading has been reported. The shared
 * Payment is filled from the QR response and the deep-link body, so deepLinkBody must be set
 * before parsing fails or a response is processed. cleanAfterNavigation resets every live value so
 * a later scan starts from Init.
 */
package com.cynorix.main.presentation.ecommerce.viewmodel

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
import com.cynorix.main.launcher.model.DeepLinkBody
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

internal class EcommerceStartViewModel(private val walletRepository: WalletRepository) : ViewModel() {

    /**
     * Unset until loading is reported; while it is null the mediator publishes nothing.
     */
    private val _paymentMethodsLoaded: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Internal, so code outside this class in the same module can write the parse result here.
     */
    internal val _qrResponse: MutableLiveData<UiState<QrResponse>> =
        MutableLiveData()

    private val _qrScanUiState: MediatorLiveData<UiState<QrResponse>> =
        MediatorLiveData(UiState.Init())

    var qrScanUiState: LiveData<UiState<QrResponse>> = _qrScanUiState

    /**
     * Publishes only when both sources hold a value and the response is past Init. For example,
     * Success with loaded true is forwarded, Success with loaded false becomes the
     * no-payment-methods error, and Init with loaded true publishes nothing.
     */
    private fun notifyQrScanUiStateIfNeeded() {
        _qrResponse.value?.let { qrResponse ->
            _paymentMethodsLoaded.value?.let { paymentMethodsLoaded ->
                if (qrResponse !is UiState.Init) {
                    if (paymentMethodsLoaded) _qrScanUiState.value = qrResponse
                    else _qrScanUiState.value =
                        UiState.Error(ErrorHelper.buildNoPaymentMethodsErrorModel())
                }
            }
        }
    }

    /**
     * Both sources run the same check, so whichever of the QR result or the load flag arrives last
     * triggers the publish.
     */
    init {
        _qrScanUiState.addSource(_qrResponse) {
            notifyQrScanUiStateIfNeeded()
        }
        _qrScanUiState.addSource(_paymentMethodsLoaded) {
            notifyQrScanUiStateIfNeeded()
        }
    }

    /**
     * Single mutable payment that the fragment handlers read after loading.
     */
    var payment: Payment = Payment()

    /**
     * Reading this before it is assigned throws, and both the error path and response processing
     * read it.
     */
    lateinit var deepLinkBody: DeepLinkBody

    private val _navDirections: MutableLiveData<NavDirections?> = MutableLiveData()
    var navDirections: LiveData<NavDirections?> = _navDirections

    /**
     * After this, the load flag is false rather than null, so a later non-Init response turns into
     * the no-payment-methods error until loading is reported again; the null direction is skipped
     * by the navigation handler's null check.
     */
    fun cleanAfterNavigation() {
        _qrScanUiState.value = UiState.Init()
        _qrResponse.value = UiState.Init()
        _paymentMethodsLoaded.value = false
        _navDirections.value = null
    }

    fun navigateAfterParseQRDeepLink() {
        // Uses postValue, so delivery is deferred to the main thread; it reads the QR response
        // that processPaymentFromQrResponse stored in the session.
        _navDirections.postValue(
            QrScanNavigationHelper.navigateAfterParseQRDeepLink(
                payment,
                MODOPagosSource.session.qrResponse
            )
        )
    }

    fun notifyCardsAndAccountsLoadStatus(paymentMethodsLoaded: Boolean) {
        _paymentMethodsLoaded.value = paymentMethodsLoaded
    }

    fun parseRawQR(qrRaw: String) {
        viewModelScope.launch {
            // Loading and Init are set directly on qrScanUiState and bypass the mediator, while
            // the parse result only reaches _qrResponse.
            walletRepository.parseRawQr(qrRaw)
                .flowOn(Dispatchers.IO)
                .onStart { _qrScanUiState.value = UiState.Loading(true) }
                .onCompletion { _qrScanUiState.value = UiState.Init() }
                .catch {
                    // Copies the fail redirect into the payment even when parsing fails; network
                    // errors get a model built from the exception, and any other throwable gets
                    // the general error model.
                    payment.failRedirectUrl = deepLinkBody.failRedirectUrl
                    var errorUiState: UiState<QrResponse>? = null
                    if (it is NetworkException) {
                        val error = ErrorHelper.buildErrorModelFromException(it, true)
                        errorUiState = UiState.Error(error)
                    } else
                        errorUiState = UiState.Error(ErrorHelper.buildGeneralErrorModel())
                    // The error reaches qrScanUiState only through the mediator, so it waits for
                    // the load flag like a success does.
                    _qrResponse.value = errorUiState

                }
                .collect(QrResponseCollector(this@EcommerceStartViewModel, qrRaw))
        }
    }

    internal fun processPaymentFromQrResponse(qrValue: String, qrResponse: QrResponse) {
        // Stored in the shared session, where navigateAfterParseQRDeepLink reads it.
        MODOPagosSource.session.qrResponse = qrResponse
        payment.also {
            it.qrValue = qrValue
            it.totalAmount = qrResponse.totalAmount
            it.originalAmount = qrResponse.totalAmount
            it.merchantName = qrResponse.merchantName
            it.selectPaymentMethod = qrResponse.selectPaymentMethod
            // This overwrites the qrValue set from the argument two lines up, so the payment keeps
            // the deep link's processed QR.
            it.qrValue = deepLinkBody.qrProcessed
            it.successRedirectUrl = deepLinkBody.successRedirectUrl
            it.failRedirectUrl = deepLinkBody.failRedirectUrl
            it.paymentFlow = qrResponse.paymentFlow
            it.enableTipFeature = qrResponse.enableTipFeature
            it.maxTipTooltipDisplayCount = qrResponse.maxTipTooltipDisplayCount
            it.maxTipBottomsheetDisplayCount = qrResponse.maxTipBottomsheetDisplayCount
            it.userAvailableLimit = qrResponse.userAvailableLimit
        }

        // Logged as a successful scan, with the deep link's processed QR as the value.
        AnalyticsHelper.logQrCodeScannedEvent(
            true,
            merchantName = qrResponse.merchantName,
            amount = qrResponse.totalAmount,
            trxFlow = qrResponse.operationType,
            qrValue = deepLinkBody.qrProcessed
        )
    }
}
