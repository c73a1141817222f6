/*
 * Drives the NFC payment screen by turning payment-service callbacks (authorization needed, ready
 * to tap, transaction completed, error) into UI states published through LiveData, and records a
 * tracking event at each step. resolvePaymentMethod picks the card first, either the one the user
 * chose or the wallet default found asynchronously, and stores its ID in
 * tshCardIdForManualPayment, which invokeManualPayment later reads. An authorization request keeps
 * a device verifier that the next authentication success or error consumes once. After a completed
 * tap, card details load on an IO thread while a payment intention is registered separately, and
 * onCleared deactivates the payment service.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.deeplinks.DeepLinkBuilder
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifier
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager
import com.welrotec.mfs.mwsdk.dcm.PaymentType
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.data.constants.DeepLinkConstants
import com.lorriria.sdk.nfc.restricted.domain.model.DigitalCard
import com.lorriria.sdk.nfc.restricted.domain.usecase.AccessTokenFetcher
import com.lorriria.sdk.nfc.restricted.domain.usecase.DeleteCardUseCase
import com.lorriria.sdk.nfc.restricted.domain.usecase.EnrollCardUseCase
import com.lorriria.sdk.nfc.restricted.presentation.model.AuthenticationUiState
import com.lorriria.sdk.nfc.restricted.presentation.model.PaymentDataUiState
import com.lorriria.sdk.nfc.restricted.presentation.model.PaymentErrorUiState
import com.lorriria.sdk.nfc.restricted.presentation.model.PaymentMethodUiState
import com.lorriria.sdk.nfc.restricted.presentation.model.TapDataUiState
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.tsh.payment.AuthorizationRequestData
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentData
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentErrorCodes
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentErrorData
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.CardHelpers
import com.lorriria.sdk.nfc.restricted.utils.NfcHelper

import app.strings.StringDecoder

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

/**
 * The three use-case dependencies are used only from onTransactionCompleted: the transit one for
 * transit taps, the enroll and access-token ones for merchant taps.
 */
class PaymentViewModel(
    private val transitPaymentIntentionRegisterUseCase: DeleteCardUseCase,
    private val merchantPaymentIntentionRegisterUseCase: EnrollCardUseCase,
    private val getThalesAccessTokenUseCase: AccessTokenFetcher,
    private val sharedPreferencesManager: PreferencesManager,
    private val crashReportingManager: CrashReportingManager,
    private val paymentTrackingHelper: PaymentTrackingHelper,
    private val remoteConfig: RemoteConfig,
    private val deepLinkBuilder: DeepLinkBuilder,
) : ViewModel() {
    /**
     * Held between onAuthorizationRequired and the first of onAuthenticationSuccess or
     * onAuthenticationError; both set it back to null, so a repeated callback reaches nothing
     * through the safe call.
     */
    private var deviceCVMVerifier: DeviceCVMVerifier? = null
    private val _paymentMethod = MutableLiveData<PaymentMethodUiState>()
    /**
     * Must be assigned, by resolvePaymentMethod or the default-card handler, before
     * invokeManualPayment runs; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tshCardIdForManualPayment: String
    private val _authenticationRequiredState =
        MutableLiveData<AuthenticationUiState>()

    private val _onReadyToTapState =
        MutableLiveData<PaymentDataUiState>()

    private val _onTapSuccessState =
        MutableLiveData<TapDataUiState>()
    /**
     * Carries no data; each emission only signals that the success screen should close, see
     * scheduleSuccessScreenClose.
     */
    private val _successScreenTimeout = MutableLiveData<Unit>()

    private val _onPaymentErrorState =
        MutableLiveData<PaymentErrorUiState>()

    /**
     * Read-only views of the mutable holders above, so only this class and its nested handler can
     * post states.
     */
    val authenticationRequiredState: LiveData<AuthenticationUiState> =
        _authenticationRequiredState
    val onPaymentErrorState: LiveData<PaymentErrorUiState> = _onPaymentErrorState
    val onReadyToTapState: LiveData<PaymentDataUiState> = _onReadyToTapState
    val onTapSuccessState: LiveData<TapDataUiState> = _onTapSuccessState
    val paymentMethod: LiveData<PaymentMethodUiState> = _paymentMethod
    val successScreenTimeout: LiveData<Unit> = _successScreenTimeout

    init {
        // The tracking helper receives this ViewModel's scope, so its work is cancelled when the
        // ViewModel is cleared.
        paymentTrackingHelper.setCoroutineScope(viewModelScope)
    }

    /**
     * Invokes the manual payment process for the specified card.
     *
     * @param shouldTrackIntention If true (default), logs the user's payment intention before starting manual payment.
     */
    fun invokeManualPayment(shouldTrackIntention: Boolean = true) {
        // Passing false starts the payment without logging the intention event.
        if (shouldTrackIntention) {
            paymentTrackingHelper.logPaymentIntention(
                tshCardIdForManualPayment,
                isDefaultWallet()
            )
        }
        ManualPaymentHelper.startManualPayment(tshCardIdForManualPayment)
    }

    fun onAuthenticationError() {
        // The verifier is told authentication was cancelled, then the payment business service is
        // deactivated.
        deviceCVMVerifier?.onDelegatedAuthCancelled()
        deviceCVMVerifier = null
        val paymentBusinessService = PaymentBusinessManager.getPaymentBusinessService()
        paymentBusinessService.deactivate()
    }

    fun onAuthenticationSuccess() {
        // Reports the authentication time in epoch milliseconds to the verifier, then drops it so
        // it is used only once.
        deviceCVMVerifier?.onDelegatedAuthPerformed(System.currentTimeMillis())
        deviceCVMVerifier = null
    }

    fun onAuthorizationRequired(data: AuthorizationRequestData) {
        val paymentBusinessService = PaymentBusinessManager.getPaymentBusinessService()
        val paymentService = paymentBusinessService?.activatedPaymentService
        // Without an activated payment service there is no verifier to obtain, so the case is sent
        // to crash reporting and the screen gets an error state for the card instead.
        if (paymentService == null) {
            crashReportingManager.logException(RuntimeException(StringDecoder.decode("GC2l")))
            val digitalCard = createDigitalCard(data.digitalizedCardId)
            _authenticationRequiredState.postValue(AuthenticationUiState.ErrorUiState(digitalCard))
            return
        }
        // The verifier matching the request's verification method is kept until the UI reports
        // authentication success or failure.
        deviceCVMVerifier = paymentService.getCHVerifier(data.verificationMethod) as DeviceCVMVerifier

        // Marks for later tracking events that a fingerprint was requested in this flow.
        paymentTrackingHelper.setRequestedFingerprint(true)

        paymentTrackingHelper.logFingerprintRequested(
            data.digitalizedCardId,
            isDefaultWallet(),
            data.isTransit
        )

        val authenticationRequiredUIState = AuthenticationUiState.AuthenticationRequiredUIState(
            data.isTransit,
            createDigitalCard(data.digitalizedCardId)
        )
        // postValue can be called from any thread; LiveData delivers the value to observers on the
        // main thread.
        _authenticationRequiredState.postValue(authenticationRequiredUIState)
    }

    override fun onCleared() {
        super.onCleared()
        NfcLogger.log(TAG, StringDecoder.decode("GC24"))
        // Alongside deactivation, restoreDefaultCardIfNeeded runs here as it does in onError and
        // onTransactionCompleted, so it is reached however the flow ends.
        PaymentBusinessManager.getPaymentBusinessService().deactivate()
        ManualPaymentHelper.restoreDefaultCardIfNeeded()
    }

    fun onError(data: PaymentErrorData, isDefaultWallet: Boolean) {
        NfcLogger.log(
            TAG,
            StringDecoder.decode("GC29") + data.errorCode + StringDecoder.decode("GC2w") + data.digitalizedCardId
        )
        ManualPaymentHelper.restoreDefaultCardIfNeeded()
        val error = data.errorCode
        // A null or blank card ID is passed to the tracking event as null.
        val errorTitle = if (!data.digitalizedCardId.isNullOrBlank()) data.digitalizedCardId else null
        // error is asserted non-null here, so PaymentErrorData without an error code throws before
        // any state is posted.
        paymentTrackingHelper.logNFCPaymentInterrupted(
            errorTitle,
            error!!,
            isDefaultWallet,
            data.isTransit
        )

        // Each branch compares the error code string with one known code, and codes matching none
        // fall through to a retrievable error. For example, CARD_OUT_OF_PAYMENT_KEYS also ends as
        // a retrievable error, but only after updateReplenishment(false) is called on that card.
        when {
            error == PaymentErrorCodes.CREDENTIAL_TIME_OUT.code -> {
                _onPaymentErrorState.postValue(PaymentErrorUiState.CredentialTimeOut)
            }

            error == PaymentServiceErrorCode.POS_COMM_DISCONNECTED.toString() -> {
                _onPaymentErrorState.postValue(PaymentErrorUiState.PosCommDisconnected(error))
            }

            error == PaymentServiceErrorCode.CARD_OUT_OF_PAYMENT_KEYS.toString() -> {
                val tokenizedCard = TokenizedCard(data.digitalizedCardId)
                tokenizedCard.updateReplenishment(false)
                _onPaymentErrorState.postValue(PaymentErrorUiState.RetrievablePaymentError(error))
            }

            error == PaymentServiceErrorCode.NO_DEFAULT_CARD.toString() -> {
                val paymentDefaultCardReason = StringDecoder.decode("GC2U")
                // The deep link carries the error code under the decoded key as its single
                // parameter.
                val errorMap: Map<String, Any?> = mapOf(
                    Pair(paymentDefaultCardReason, error)
                )
                val paymentDefaultCardDeepLink = deepLinkBuilder.build(
                    DeepLinkConstants.DeepLink.PAYMENT_DEFAULT_CARD.link(),
                    errorMap
                )
                // If the builder returns no link, the UI gets the decoded fallback code and a null
                // link instead of the service error code.
                val mappedError = if (paymentDefaultCardDeepLink == null) {
                    StringDecoder.decode("GC27")
                } else {
                    error
                }
                _onPaymentErrorState.postValue(
                    PaymentErrorUiState.NoDefaultCard(
                        mappedError,
                        paymentDefaultCardDeepLink
                    )
                )
            }

            error == PaymentServiceErrorCode.CARD_SUSPENDED.toString() -> {
                _onPaymentErrorState.postValue(PaymentErrorUiState.CardSuspended(error))
            }

            error == PaymentServiceErrorCode.CARD_NOT_EXISTING.toString() -> {
                _onPaymentErrorState.postValue(
                    PaymentErrorUiState.CardNotExisting(
                        error
                    )
                )
            }

            // This is the only branch that posts a non-retrievable error.
            error == PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SECURE_WALLET_ENROLLMENT_REQUIRED.toString() -> {
                _onPaymentErrorState.postValue(PaymentErrorUiState.NonRetrievablePaymentError(error))
            }

            else -> {
                _onPaymentErrorState.postValue(PaymentErrorUiState.RetrievablePaymentError(error))
            }
        }
    }

    fun onReadyToTap(data: PaymentData) {
        val paymentDataUiState = PaymentDataUiState(
            data,
            createDigitalCard(data.digitalizedCardId)
        )
        paymentTrackingHelper.logTapAllowed(
            data.digitalizedCardId,
            data.isTransit
        )
        // Reaching the ready-to-tap state sets the one-tap flag in tracking to false.
        paymentTrackingHelper.setOneTap(false)
        _onReadyToTapState.postValue(paymentDataUiState)
    }

    fun onTransactionCompleted(data: PaymentData) {
        ManualPaymentHelper.restoreDefaultCardIfNeeded()
        paymentTrackingHelper.logTapProcessed(
            data.digitalizedCardId,
            data.isTransit
        )

        // Counted once per completed transaction; see incrementBannerDisplayCount for the cap.
        incrementBannerDisplayCount()

        // Fetch card details off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            val tokenizedCard = TokenizedCard(data.digitalizedCardId)
            // Card details may be null, and then the issuer type in the posted state is null too.
            val cardDetails = CardHelpers.getCardDetails(tokenizedCard)
            val tapDataUiState = TapDataUiState(
                data.isTransit,
                createDigitalCard(data.digitalizedCardId),
                cardDetails?.let { CardHelpers.getCardIssuerType(it) }
            )

            _onTapSuccessState.postValue(tapDataUiState)
        }

        // Register payment intention
        val job = SupervisorJob()
        // This scope is separate from viewModelScope, so clearing the ViewModel does not cancel
        // the registration below.
        val coroutineScope = CoroutineScope(job + Dispatchers.Main)
        coroutineScope.launch {
            try {
                // Maps the tokenized card ID to the digital card ID the registration use cases
                // take; a null result makes the !! below throw, and the catch reports it.
                val digitalCardId = DigitalizedCardManager.getDigitalCardId(data.digitalizedCardId)
                // The ODA certificate check runs before registration, given a tracker built from
                // the card ID and the tracking helper.
                TokenizedCard(data.digitalizedCardId).checkOdaCertificate(
                    ODACertificateRenewalTracker(
                        data.digitalizedCardId,
                        paymentTrackingHelper
                    )
                )
                // Transit taps go to the transit use case; merchant taps first need an access
                // token and also send the amount, and with no token only a warning is logged.
                if (data.isTransit) transitPaymentIntentionRegisterUseCase.deleteCard(digitalCardId!!)
                else {
                    getThalesAccessTokenUseCase.fetchAccessToken(digitalCardId!!)?.let { accessToken ->
                        merchantPaymentIntentionRegisterUseCase.enrollCard(
                            digitalCardId!!,
                            accessToken,
                            data.amount
                        )
                    } ?: NfcLogger.warn(
                        TAG,
                        "Thales access token is null, cannot register payment intention"
                    )
                }
            } catch (e: Exception) {
                // Any exception from the steps above is wrapped and sent to crash reporting
                // instead of propagating out of the coroutine.
                crashReportingManager.logException(RuntimeException(StringDecoder.decode("GC2t8"), e))
            }
        }
    }

    /**
     * Resolves the appropriate payment method based on the selected card or the default card.
     * Triggers appropriate payment tracking.
     *
     * @param selectedDigitalCardId the digital card ID selected by the user, if any
     */
    fun resolvePaymentMethod(selectedDigitalCardId: String?) {
        // viewModelScope runs on the main dispatcher, so _paymentMethod is set with .value
        // directly.
        viewModelScope.launch {
            if (selectedDigitalCardId != null) {
                NfcLogger.log(TAG, StringDecoder.decode("GC2Q"))
                val tokenizedCardId =
                    DigitalizedCardManager.getTokenizedCardId(selectedDigitalCardId)
                // A null tokenized ID means the selected card could not be mapped; the flow is
                // tracked as interrupted with NO_RESOLVED_CARD and no card ID is stored.
                if (tokenizedCardId != null) {
                    tshCardIdForManualPayment = tokenizedCardId
                    // Only the user-selected path marks the flow as manual; the default-card
                    // handler never calls setManualFlow.
                    paymentTrackingHelper.setManualFlow(true)
                    paymentTrackingHelper.logPaymentStarted(tshCardIdForManualPayment)
                    _paymentMethod.value =
                        PaymentMethodUiState.Success(createDigitalCard(tokenizedCardId))
                } else {
                    paymentTrackingHelper.logNFCPaymentInterrupted(
                        null,
                        PaymentErrorCodes.NO_RESOLVED_CARD.code,
                        null,
                        null
                    )
                    _paymentMethod.value = PaymentMethodUiState.NoResolvedCard
                }
            } else {
                // The handler holds the ViewModel weakly, so a pending default-card lookup does
                // not keep it alive.
                val viewModelWeakReference = WeakReference(this@PaymentViewModel)
                DigitalizedCardManager.getDefault(
                    PaymentType.CONTACTLESS,
                    GetDefaultCardAsyncHandler(viewModelWeakReference)
                )
            }
        }
    }

    private fun incrementBannerDisplayCount() {
        val key = PreferencesManager.PreferenceKeys.BANNER_DISPLAY_COUNT
        // Example: stored counts 0, 1, 2 and 3 become 1, 2, 3 and 4; at 4 nothing is written, so
        // this method never raises the count above 4.
        val currentCount = sharedPreferencesManager.getLong(key, 0L)

        if (currentCount < 4) {
            sharedPreferencesManager.putLong(key, currentCount + 1)
        }
    }

    private fun isDefaultWallet(): Boolean {
        // Context comes from the global Koin container on every call rather than through the
        // constructor.
        val context: Context = KoinJavaComponent.get(Context::class.java)
        return NfcHelper.isDefaultWallet(context)
    }

    fun scheduleSuccessScreenClose() {
        viewModelScope.launch {
            // The wait comes from remote config, with 3000 ms passed as the default; if the
            // ViewModel is cleared first, the coroutine is cancelled and nothing is posted.
            val delayTimeout = remoteConfig.getLong(StringDecoder.decode("GC2Go"), defaultValue = 3000L)
            delay(delayTimeout)
            _successScreenTimeout.postValue(Unit)
        }
    }

    /**
     * Being nested lets the handler set the ViewModel's private LiveData and call its private
     * helpers.
     */
    class GetDefaultCardAsyncHandler(weakRef: WeakReference<PaymentViewModel>) :
        AbstractAsyncHandler<String>() {
        private val reference = weakRef

        override fun onComplete(asyncResult: AsyncResult<String>) {
            // If the ViewModel has already been collected, the result is dropped.
            val viewModel = reference.get() ?: return
            val defaultCard = asyncResult.result
            val digitalCardId = DigitalizedCardManager.getDigitalCardId(defaultCard)
            NfcLogger.log(TAG, StringDecoder.decode("GC2t7"))
            viewModel.viewModelScope.launch {
                // When the default card has no non-blank digital ID, no payment method state is
                // posted at all, unlike the selected-card path, which posts NoResolvedCard.
                if (digitalCardId != null && digitalCardId.isNotBlank()) {
                    viewModel.tshCardIdForManualPayment = defaultCard
                    viewModel.paymentTrackingHelper.logPaymentStarted(defaultCard)
                    viewModel._paymentMethod.value =
                        PaymentMethodUiState.Success(viewModel.createDigitalCard(defaultCard))
                }
            }
        }
    }

    private fun createDigitalCard(tshCardIdForManualPayment: String): DigitalCard {
        return DigitalCard(tshCardIdForManualPayment)
    }

    companion object {
        private val TAG = PaymentViewModel::class.simpleName

        @JvmField
        val DEEPLINK_UNDEFINED = StringDecoder.decode("GC2F")
    }
}
