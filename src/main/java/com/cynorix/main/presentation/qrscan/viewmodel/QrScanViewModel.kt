/*
 * Drives a QR scanning screen. It sends raw QR text or a refund request to WalletRepository, turns
 * each resulting flow into UiState values on LiveData, and copies parsed data onto a shared
 * Payment and the MODOPagosSource session. Parse results go to a private LiveData and reach
 * qrScanUiState only through a MediatorLiveData that also waits for the payment methods load
 * status, so notifyCardsAndAccountsLoadStatus must be called before a parsed QR is shown. The
 * polling variants query the repository at a fixed interval until a failure status, an exception,
 * or the last attempt. Navigation targets from QrScanNavigationHelper are posted as NavDirections,
 * cleanAfterNavigation resets every state for the next scan, and a separate path picks transport
 * accounts for a transport payment.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.data.model.qr.OriginalPayment
import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.FindPaymentMethodUseCase
import com.cynorix.main.domain.usecase.GetAccountsUseCase
import com.cynorix.main.launcher.model.LaunchParams.ProcessTypes
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.helper.QrScanNavigationHelper
import com.cynorix.main.presentation.model.UiState

import app.strings.StringDecoder

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Uses a repository for QR and refund parsing and a use case that streams wallet accounts. All
 * work runs in viewModelScope, so any flow still running is cancelled when the ViewModel is
 * cleared.
 */
internal class QrScanViewModel(
    private val walletRepository: WalletRepository,
    private val getAccountsUseCase: GetAccountsUseCase
) : ViewModel() {

    /**
     * Read only by processPaymentFromQrResponse. Any value other than PAYMENT skips the financing
     * and original-payment handling there. It is a separate value from
     * MODOPagosSource.session.processType, which configureRefundFlow sets.
     */
    var processType: ProcessTypes = ProcessTypes.PAYMENT
    private val _qrResponse = MutableLiveData<UiState<QrResponse>>()
    private val _paymentMethodsLoaded = MutableLiveData<Boolean>()
    /**
     * Starts at Init and keeps that value until notifyQrScanUiStateIfNeeded finds both sources
     * set, so observers never see a partly known result.
     */
    private val _qrScanUiState = MediatorLiveData<UiState<QrResponse>>(UiState.Init())
    var qrScanUiState = _qrScanUiState as LiveData<UiState<QrResponse>>
    private val _qrCancellationUiState = MutableLiveData<UiState<QrCancellationResponse>>(UiState.Init())
    var qrCancellationUiState = _qrCancellationUiState as LiveData<UiState<QrCancellationResponse>>
    /**
     * A single mutable Payment that the parse and cancellation paths fill field by field. Callers
     * read it after a Success, so its values reflect the last processed response.
     */
    var payment = Payment()
    var rawQR: String = StringDecoder.decode("Gskz")
    private val _navDirections = MutableLiveData<NavDirections?>()
    var navDirections = _navDirections as LiveData<NavDirections?>
    /**
     * On success the map holds the key TRANSPORT_SELECTED_ACCOUNT,
     * TRANSPORT_ACCOUNTS_ADAPTER_MODELS, or both, depending on how many transport accounts
     * getAccounts finds.
     */
    private val _transportSdkUiState = MutableLiveData<UiState<Map<String, Any>>>(UiState.Init())
    var transportSdkUiState = _transportSdkUiState as LiveData<UiState<Map<String, Any>>>

    /**
     * Thrown inside the polling map step when a failure status arrives. catch uses it to tell a
     * rejected QR apart from any other exception.
     */
    class StatusFailedException : Throwable()


    init {
        // Both sources are registered because either one may be set first. Each change re-runs the
        // same check, so the result is published when the later of the two arrives.
        _qrScanUiState.addSource(_qrResponse) { notifyQrScanUiStateIfNeeded() }
        _qrScanUiState.addSource(_paymentMethodsLoaded) { notifyQrScanUiStateIfNeeded() }
    }

    // Publishes the parsed QR only once both the QR result and the payment methods load status are known
    private fun notifyQrScanUiStateIfNeeded() {
        val uiState = _qrResponse.value
        val isLoaded = _paymentMethodsLoaded.value
        // Loading also passes this check. With loaded true, observers see Loading. With loaded
        // false, even Loading or Success becomes the no-payment-methods error. For example,
        // Success plus false gives an Error.
        if (uiState != null && uiState !is UiState.Init && isLoaded != null) {
            if (isLoaded){
                _qrScanUiState.value = uiState
            } else _qrScanUiState.value = UiState.Error(ErrorHelper.buildNoPaymentMethodsErrorModel())
        }
    }

    /**
     *  Si el usuario no tenga medios de pago (tarjetas y cuentas bancarias) registrados no se debe permitir realizar la transacción
     * */
    fun notifyCardsAndAccountsLoadStatus(paymentMethodsLoaded: Boolean) {
        // Uses setValue, so it must be called on the main thread. The change immediately triggers
        // the mediator check.
        _paymentMethodsLoaded.value = paymentMethodsLoaded
    }

    fun parseRawQR(rawQr: String) {
        // onStart publishes Loading before the first response. catch turns any upstream exception
        // into a processing error and logs QR_PARSING_EXCEPTION.
        viewModelScope.launch {
            walletRepository.parseQR(rawQr)
                .onStart {
                    _qrResponse.value = UiState.Loading()
                }.onCompletion {

                }.catch {
                    val errorModel = ErrorHelper.buildProcessingErrorErrorModel()
                    AnalyticsHelper.logInterruptedEvent(AnalyticsHelper.EventValue.QR_PARSING_EXCEPTION)
                    _qrResponse.value = UiState.Error(errorModel)
                }.collect { response ->
                    response.let {
                        if (response.status != QrParseSuccessStatus.COMPLETED.status){
                            // Payment and the session are updated before Success is published, so
                            // an observer that reads payment when Success arrives sees the new
                            // values.
                            processPaymentFromQrResponse(it)
                            _qrResponse.value = UiState.Success(it)
                        } else {
                            payment = Payment()
                            val errorModel = ErrorHelper.buildQrCodeNotValidErrorModel()
                            logQrCodeParsingFailed()
                            _qrResponse.value = UiState.Error(errorModel)
                        }
                    }
                }
        }
    }

    /**
     * Polls the repository instead of asking once. The range 0..ptmPollingMaxAttempts is
     * inclusive, so the defaults send 21 requests about 3000 ms apart, spread over roughly 60
     * seconds. The channelFlow completes only after all child coroutines finish.
     */
    fun loopParseRawQR(rawQr: String, ptmPollingInterval: Long = 3000L, ptmPollingMaxAttempts: Int = 20) {
        viewModelScope.launch {
            channelFlow<QrResponse> {
                this.launch {
                    for (i in 0..ptmPollingMaxAttempts) {
                        // Each request runs in its own child coroutine and the loop does not wait
                        // for it before the delay. Slow requests can therefore overlap, and
                        // responses may arrive out of launch order.
                        this.launch { send(walletRepository.parseQRFlow(rawQr).first()) }
                        delay(ptmPollingInterval)
                    }
                }
            }.map {
                // Throwing here cancels the channelFlow, including requests still pending, and
                // sends control to catch. No later responses are collected.
                if(it.status == StringDecoder.decode("GskE")) throw StatusFailedException()
                    return@map it
            }
                .onStart {
                    _qrResponse.value = UiState.Loading()
                }
                .catch { exception ->
                    var message = ""
                    // A StatusFailedException maps to the QR-not-valid error and the analytics
                    // value FAILED. Any other exception maps to the processing error and
                    // EXCEPTION.
                    val errorModel = if(exception is StatusFailedException){
                        message = "FAILED"
                        ErrorHelper.buildQrCodeNotValidErrorModel()
                    } else {
                        message = "EXCEPTION"
                        ErrorHelper.buildProcessingErrorErrorModel()
                    }
                    AnalyticsHelper.logInterruptedEvent(message)
                    _qrResponse.value = UiState.Error(errorModel)
                }
                .collect { response ->
                    if (response.status == QrParseSuccessStatus.PENDING_PAYMENT_PARSE.status) {}
                    else if (response.status == QrParseSuccessStatus.COMPLETED.status) {
                        // Pending responses are ignored. A completed response fills payment and
                        // publishes Success, but polling keeps running. Each later completed
                        // response repeats both steps, and any other status is dropped.
                        processPaymentFromQrResponse(response)
                        _qrResponse.value = UiState.Success(response)
                    }
                }
        }
    }

    /**
     * One request, no polling. A null response is ignored. COMPLETED fills payment and the
     * session, and any other status publishes a processing error.
     */
    fun parseRawQRCancellation(bankPaymentId: String, qrRequest: QrRequest) {
        viewModelScope.launch {
            walletRepository.parseQRRefund(bankPaymentId, qrRequest)
                .onStart {
                    _qrCancellationUiState.value = UiState.Loading()
                }.onCompletion {
                }.catch {
                    val errorModel = ErrorHelper.buildProcessingErrorErrorModel()
                    logCancellationQrCodeParsingFailed()
                    _qrCancellationUiState.value = UiState.Error(errorModel)
                }.collect { response ->
                    response?.let { qrCancellation ->
                        if (qrCancellation.status == QrParseSuccessStatus.COMPLETED.status){
                            processQRCancellationStatus(qrCancellation)
                            _qrCancellationUiState.value = UiState.Success(qrCancellation)
                        } else {
                            val errorModel = ErrorHelper.buildProcessingErrorErrorModel()
                            logCancellationQrCodeParsingFailed()
                            _qrCancellationUiState.value = UiState.Error(errorModel)
                        }
                    }
                }
        }
    }

    /**
     * Same polling scheme as loopParseRawQR with the same defaults, but it calls the refund
     * endpoint and publishes results and errors on the cancellation state.
     */
    fun loopParseRawQRCancellation(bankPaymentId: String, qrRequest: QrRequest, ptmPollingInterval: Long = 3000L, ptmPollingMaxAttempts: Int = 20) {
        viewModelScope.launch {
            channelFlow<QrCancellationResponse> {
                this.launch {
                    for (i in 0..ptmPollingMaxAttempts) {
                        this.launch { send(walletRepository.parseQRRefundFlow(bankPaymentId, qrRequest).first()) }
                        delay(ptmPollingInterval)
                    }
                }
            }.map {
                // Compared against a different decoded failure status than the payment loop uses.
                if(it.status == StringDecoder.decode("GskG")) throw StatusFailedException()
                return@map it
            }
                .onStart {
                    _qrResponse.value = UiState.Loading()
                }
                .catch { exception ->
                    var message = ""
                    val errorModel = if(exception is StatusFailedException){
                        message = "FAILED"
                        ErrorHelper.buildQrCodeNotValidErrorModel()
                    } else {
                        message = "EXCEPTION"
                        ErrorHelper.buildProcessingErrorErrorModel()
                    }
                    AnalyticsHelper.logInterruptedEvent(message)
                    _qrCancellationUiState.value = UiState.Error(errorModel)
                }
                .collect { response ->
                    if (response.status == QrParseSuccessStatus.PENDING_PAYMENT_PARSE.status) {}
                    else if (response.status == QrParseSuccessStatus.COMPLETED.status) {
                        processQRCancellationStatus(response)
                        _qrCancellationUiState.value = UiState.Success(response)
                    }
                }
        }
    }

    /**
     * Checks whether a scanned payment QR is a cancellation of an earlier payment. The result is
     * published on qrCancellationUiState.
     */
    internal fun validateCancellationInPaymentFlow(paymentQR: QrResponse, onValidationResult: (Boolean) -> Unit) {
        // A QR without an original payment reports true at once and sends no request.
        val originalPayment = paymentQR.originalPayment ?: run {
            onValidationResult(true)
            return
        }

        viewModelScope.launch {
            walletRepository.parseQRRefund(
                originalPayment.bankPaymentId,
                QrRequest(paymentQR.qrRawValue)
            )
                .onStart { _qrCancellationUiState.value = UiState.Loading() }
                .catch {
                    val errorModel = ErrorHelper.buildProcessingErrorErrorModel()
                    logCancellationQrCodeParsingFailed()
                    _qrCancellationUiState.value = UiState.Error(errorModel)
                }
                .collect { response ->
                    if (response.status == ERROR) {
                        logQrCodeScannedExceptionEvent(ERROR)
                        _qrCancellationUiState.value = UiState.Error(ErrorHelper.buildQrCodeNotValidErrorModel())
                        return@collect
                    }

                    // Any status other than ERROR or ACCEPTED leaves the state unchanged, which
                    // keeps Loading from onStart.
                    if (response.status != ACCEPTED) {
                        return@collect
                    }

                    // Only a full refund switches to the refund flow. For example, refundAmount
                    // 100.0 and totalAmount 100.0 publishes Success, while 50.0 or null publishes
                    // nothing.
                    if (response.refundAmount != null && response.refundAmount == paymentQR.totalAmount) {
                        configureRefundFlow(paymentQR, originalPayment)
                        _qrCancellationUiState.value = UiState.Success(createQrCancellationResponse(paymentQR, originalPayment))
                    }
                }
        }
    }

    private fun configureRefundFlow(paymentQR: QrResponse, originalPayment: OriginalPayment) {
        // Sets the session process type, not this ViewModel's processType field. The payment
        // method is resolved from the original payment rather than from the scanned QR.
        MODOPagosSource.session.processType = ProcessTypes.REFUND
        payment.method = FindPaymentMethodUseCase(originalPayment.paymentMethod).invoke()

        payment.bankPaymentId = originalPayment.bankPaymentId
        payment.currencyCode = paymentQR.currencyCode
        payment.currencySymbol = paymentQR.currencySymbol
    }

    /**
     * Built from the scanned QR, except that status comes from the original payment, not from the
     * refund response.
     */
    private fun createQrCancellationResponse(paymentQR: QrResponse, originalPayment: OriginalPayment): QrCancellationResponse {
        return QrCancellationResponse(
            totalAmount = paymentQR.totalAmount,
            merchantName = paymentQR.merchantName,
            operationType = paymentQR.operationType,
            currency = paymentQR.currency,
            status = originalPayment.status
        )
    }

    /**
     * Copies the parsed QR onto payment, stores it in the session and logs a successful scan. Only
     * in PAYMENT mode does it also handle financing, the original payment, and the logging of
     * exception events.
     */
    private fun processPaymentFromQrResponse(qrResponse: QrResponse) {
        payment.apply {
            totalAmount = qrResponse.totalAmount
            originalAmount = qrResponse.totalAmount
            cashout = qrResponse.cashout
            merchantName = qrResponse.merchantName
            selectPaymentMethod = qrResponse.selectPaymentMethod
            cashoutMetadata = qrResponse.cashoutMetadata
            paymentFlow = qrResponse.paymentFlow
            // Installment is replaced only when the QR carries one. Otherwise the value from an
            // earlier QR stays on payment.
            qrResponse.installments?.let { qrInstallment ->
                installment = Installments(
                    qrInstallment.quantity,
                    qrInstallment.amount,
                    qrInstallment.realQuantity,
                    qrInstallment.planText,
                    qrInstallment.label
                )
            }
            referenceLabel = qrResponse.referenceLabel
            merchantTaxId = qrResponse.merchantTaxId
            enableTipFeature = qrResponse.enableTipFeature
            maxTipTooltipDisplayCount = qrResponse.maxTipTooltipDisplayCount
            maxTipBottomsheetDisplayCount = qrResponse.maxTipBottomsheetDisplayCount
            currencySymbol = qrResponse.currencySymbol
            currencyCode = qrResponse.currencyCode
            userAvailableLimit = qrResponse.userAvailableLimit
        }

        // The session copy is what other screens read. The analytics payment flow is updated only
        // when the QR has one.
        MODOPagosSource.session.qrResponse = qrResponse
        MODOPagosSource.session.qrResponse.paymentFlow?.let { AnalyticsHelper.eventProperty.paymentFlow = it }

        AnalyticsHelper.logQrCodeScannedEvent(success = true, qrResponse.merchantName, qrResponse.totalAmount,  qrResponse.operationType)

        if (processType != ProcessTypes.PAYMENT) return
        payment.installmentsFinancingEnable = qrResponse.installmentsFinancingEnable
        // When one of the two decoded operation types has an approved original payment, the
        // original method and bank payment id are copied, and then the exception event below is
        // still logged. Otherwise it returns, unless there is no original payment and
        // AnalyticsHelper.isInvalidQr is true. The event key is the uppercased internalCode, or
        // the uppercased status when internalCode is null.
        if ((qrResponse.operationType == StringDecoder.decode("Gskd") || qrResponse.operationType == StringDecoder.decode("GskI")) && (qrResponse.originalPayment != null) && qrResponse.originalPayment?.status == PaymentStatusEnum.APPROVED.name) {
            payment.method = FindPaymentMethodUseCase(qrResponse.originalPayment!!.paymentMethod).invoke()
            payment.bankPaymentId = qrResponse.originalPayment?.bankPaymentId
        } else if (qrResponse.originalPayment != null || !AnalyticsHelper.isInvalidQr(qrResponse)) return

        (qrResponse.internalCode?.uppercase() ?: qrResponse.status.uppercase()).let { logQrCodeScannedExceptionEvent(it) }
    }

    fun navigateAfterParseQRPayment(payment: Payment, qrResponse: QrResponse){
        // postValue can be called from any thread. Observers get the directions later on the main
        // thread, and only the last value posted before delivery.
        _navDirections.postValue(QrScanNavigationHelper.navigateAfterParseQRPayment(payment, qrResponse))
    }

    fun navigateAfterParseQRDeepLink(payment: Payment, qrResponse: QrResponse){
        _navDirections.postValue(QrScanNavigationHelper.navigateAfterParseQRDeepLink(payment, qrResponse))
    }

    fun navigateAfterProcessQRCancellationStatus(){
        // When the session has no cancellation response, null is posted, which clears any pending
        // directions.
        val response = MODOPagosSource.session.qrCancellationResponse
        _navDirections.postValue(
            response?.let {
                QrScanNavigationHelper.navigateAfterParseQRFromRefund(payment, it)
            }
        )
    }

    private fun processQRCancellationStatus(qrCancellationResponse: QrCancellationResponse) {
        // Only non-null fields overwrite payment, so missing values keep what an earlier response
        // set.
        qrCancellationResponse.totalAmount?.let {
            payment.totalAmount = it
            payment.originalAmount = it
        }
        qrCancellationResponse.merchantName?.let {
            payment.merchantName = it
        }
        // Stored before logging so that navigateAfterProcessQRCancellationStatus can read it from
        // the session afterwards.
        MODOPagosSource.session.qrCancellationResponse = qrCancellationResponse

        AnalyticsHelper.logQrCodeScannedEvent(
            success = false, 
            qrCancellationResponse.merchantName, 
            qrCancellationResponse.totalAmount,
            qrCancellationResponse.operationType
        )
    }

    /**
     * Uses setValue, so it must run on the main thread. Because the load status is reset to false
     * rather than null, the next non-Init parse result becomes the no-payment-methods error unless
     * notifyCardsAndAccountsLoadStatus(true) is called again first.
     */
    fun cleanAfterNavigation(){
        rawQR = StringDecoder.decode("Gskv")
        _navDirections.value = null
        _qrScanUiState.value = UiState.Init()
        _qrResponse.value = UiState.Init()
        _qrCancellationUiState.value = UiState.Init()
        _transportSdkUiState.value = UiState.Init()
        _paymentMethodsLoaded.value = false
    }

    private fun logQrCodeScannedExceptionEvent(statusOrCode: String){
        AnalyticsHelper.logInterruptedEvent(statusOrCode)
    }

    private fun logCancellationQrCodeParsingFailed(){
        AnalyticsHelper.logInterruptedEvent(StringDecoder.decode("GskC"))
    }

    private fun logQrCodeParsingFailed(){
        AnalyticsHelper.logInterruptedEvent(StringDecoder.decode("GskR"))
    }

    private fun logQrScanInterrupted(){
        AnalyticsHelper.logEventByName(StringDecoder.decode("Gsk0"))
    }

    // TP - Transport Payment

    fun getAccounts(isMODO: Boolean) {
        // onStart publishes Loading and any exception becomes a processing error. A null result
        // from the use case is also treated as an error.
        viewModelScope.launch {
            getAccountsUseCase.invoke(isMODO)
                .onStart {
                    _transportSdkUiState.value = UiState.Loading()
                }
                .catch {
                    _transportSdkUiState.value = UiState.Error(ErrorHelper.buildProcessingErrorErrorModel())
                }.collect { walletAccounts ->
                    if (walletAccounts != null) {
                        // Only accounts whose transportAccount is exactly true are kept. Null
                        // counts as false.
                        val transportAccounts: MutableList<Account> = walletAccounts.accounts.filter { it.transportAccount == true }.toMutableList()
                        // No transport account publishes an error. Exactly one is selected
                        // directly and logged, with no adapter list in the map.
                        if(transportAccounts.isEmpty()) {
                            _transportSdkUiState.value = UiState.Error(ErrorHelper.buildProcessingErrorErrorModel())
                        } else if (transportAccounts.count() == 1) {
                            val account = transportAccounts.firstOrNull()
                            account?.let {
                                logTransportAccountSelected(account)
                                val transportSdkUiStateMap: Map<String, Any> = mutableMapOf<String, Any>().apply {
                                    put(TRANSPORT_SELECTED_ACCOUNT, it)
                                }
                                _transportSdkUiState.value = UiState.Success(transportSdkUiStateMap)
                            }
                        } else {
                            // sortBy puts null balances first and then sorts ascending. For
                            // example, balances 500, null and 200 are ordered null, 200, 500.
                            transportAccounts.sortBy { it.balance }
                            val accountsAdapterModel = ArrayList(transportAccounts.mapNotNull {
                                // Accounts without a balance are dropped. From the example this
                                // leaves models for 200 and 500, so the account with 200, the
                                // lowest balance, becomes the selected one.
                                if(it.balance == null) return@mapNotNull null

                                TransportAccountsAdapterModel(it)
                            })
                            val transportSdkUiStateMap: Map<String, Any> = mutableMapOf<String, Any>().apply {
                                // If every balance is null, the list is empty and no
                                // selected-account key is written, yet Success is still published.
                                accountsAdapterModel.firstOrNull()?.account?.let {
                                    put(TRANSPORT_SELECTED_ACCOUNT, it)
                                }
                                put(TRANSPORT_ACCOUNTS_ADAPTER_MODELS, accountsAdapterModel)
                            }
                            _transportSdkUiState.value = UiState.Success(transportSdkUiStateMap)
                        }
                    } else {
                        _transportSdkUiState.value = UiState.Error(ErrorHelper.buildProcessingErrorErrorModel())
                    }
                }
        }
    }

    /**
     * Missing values are replaced for analytics: balance becomes 0.0, isFavourite becomes true,
     * and id falls back to a decoded constant.
     */
    private fun logTransportAccountSelected(account: Account) {
        AnalyticsHelper.logTransportBottomSheetOpenedEvent(
            account.id ?: StringDecoder.decode("Gsks"),
            account.cbuHash,
            account.balance ?: 0.0,
            account.isFavourite ?: true)
    }
}
