/*
 * Sends payment and card analytics events for a tokenized card, adding the card's details, status
 * and default-card flag to each event. Every public log method goes through
 * fetchCardDetailsIfNeeded, except logNFCPaymentInterrupted when its id is blank. That method
 * either hands back the cached values at once, or loads them in a coroutine, fills the cache and
 * then calls back. setCoroutineScope must be called before the first load. Flags such as
 * isManualFlow and requestedFingerprint are read when the callback runs, not when the log method
 * is called.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardDetails
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.cardIssuerType
import com.lorriria.sdk.nfc.restricted.utils.fetchCardDetails
import com.lorriria.sdk.nfc.restricted.utils.fetchCardStatus
import com.lorriria.sdk.nfc.restricted.utils.isDefaultCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Load failures go to crashReportingManager, and every event built here goes to
 * nfcAnalyticsManager.
 */
class PaymentTrackingHelperImpl(
    private val crashReportingManager: CrashReportingManager,
    private val nfcAnalyticsManager: AmplitudeEventLogger
) : PaymentTrackingHelper {

    companion object {
        private val TAG = StringDecoder.decode("GC2I")
    }

    /**
     * When true, every log call reloads card data for its tshCardId instead of reusing the cache.
     * It is set through isMultipleCardTrackingEnabled(enabled).
     */
    private var isMultipleCardTrackingEnabled = false

    /**
     * Callers set these public flags, and the event callbacks read them. On the coroutine path
     * they are read after the load finishes, so a change made in between is what gets reported.
     */
    override var isManualFlow: Boolean = false
    override var isOneTap: Boolean = true
    override var requestedFingerprint: Boolean = false
    /**
     * All log methods share this cache. The three fields are written together only after all three
     * loads succeed, so a failed load leaves the previous values in place.
     */
    private var cardDetails: DigitalizedCardDetails? = null
    private var cardStatus: DigitalizedCardStatus? = null
    /**
     * Null means nothing has loaded yet, and fetchCardDetailsIfNeeded treats it as a cache miss.
     */
    private var isDefaultCard: Boolean? = null

    /**
     * Must be set through setCoroutineScope before any load is needed, because reading a lateinit
     * property early throws UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    override fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    override fun isMultipleCardTrackingEnabled(enabled: Boolean) {
        this.isMultipleCardTrackingEnabled = enabled
    }

    // Reuses the cached card data unless multiple-card tracking is on or nothing has been cached yet.
    private fun fetchCardDetailsIfNeeded(
        tshCardId: String,
        onDetailsReady: (
            cardDetails: DigitalizedCardDetails?,
            cardStatus: DigitalizedCardStatus?,
            isDefaultCard: Boolean
        ) -> Unit
    ) {
        // With the flag off, tshCardId matters only for the first successful load. Later calls
        // receive the cached values whatever id they pass.
        if (isMultipleCardTrackingEnabled || isDefaultCard == null) {
            NfcLogger.log(StringDecoder.decode("GC2S"), StringDecoder.decode("GC25"))

            // The callback runs inside this coroutine. On this path the event is sent
            // asynchronously, and the log method returns before it is sent.
            coroutineScope.launch {
                try {
                    // The three lookups run one after another. An exception in any of them skips
                    // the rest of the lookups and the cache update.
                    val tshCard = TokenizedCard(tshCardId)
                    val isDefault = isDefaultCard(tshCard)
                    val cardDetails = fetchCardDetails(tshCard)
                    val cardStatus = fetchCardStatus(tshCard)

                    // The cache is filled before the callback so that logPaymentPushReceived,
                    // which reads the isDefaultCard field directly, sees the fresh value.
                    this@PaymentTrackingHelperImpl.cardDetails = cardDetails
                    this@PaymentTrackingHelperImpl.isDefaultCard = isDefault
                    this@PaymentTrackingHelperImpl.cardStatus = cardStatus

                    // The callback sits inside the try, so an exception thrown while building or
                    // sending the event is caught and reported like a load failure.
                    onDetailsReady(cardDetails, cardStatus, isDefault)
                } catch (e: Exception) {
                    // On failure this event is not sent. The original exception becomes the cause
                    // of the wrapper that is logged and passed to crash reporting.
                    val exception = RuntimeException(StringDecoder.decode("GC2tj"), e)
                    NfcLogger.logError(StringDecoder.decode("GC2tE"), exception.message, exception)
                    crashReportingManager.logException(exception)
                }
            }
        } else {
            // On a cache hit, the callback runs synchronously on the caller's thread.
            NfcLogger.log(StringDecoder.decode("GC2S"), StringDecoder.decode("GC2o"))
            // This branch is reached only when isDefaultCard is non-null. The cached details and
            // status stay nullable, and every callback handles them with safe calls.
            onDetailsReady(cardDetails, cardStatus, isDefaultCard!!)
        }
    }

    override fun logFingerprintRequested(
        tshCardId: String,
        isDefaultWallet: Boolean,
        isTransitTransaction: Boolean?
    ) {
        // Reports the card-wallet event when a fingerprint is requested. Missing details fall back
        // to the same decoded string for both cardId and cardOrigin.
        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, isDefaultCard ->
            val cardId: String = cardDetails?.lastFourDigits ?: StringDecoder.decode("GC2tw")

            val cardOrigin = cardDetails?.cardIssuerType?.name ?: StringDecoder.decode("GC2tw")

            // Wallet state is read when the callback runs, which on the load path can be later
            // than this call.
            val isNfcWalletEnabled = NfcWalletManager.getInstance().isEnabled
            val visaODASupported = cardDetails?.isVisaODASupported
            val visaODACertificateExpired = cardDetails?.isVisaODACertificateExpired
            val dcmCardStatus = cardStatus?.state?.name
            val dcmPaymentsLeft = cardStatus?.numberOfPaymentsLeft
            // needsReplenishment() is called only when cardStatus is non-null; otherwise this
            // value is null.
            val dcmNeedsReplenishment = cardStatus?.needsReplenishment()

            // Arguments are positional and several neighbouring ones are Boolean?, so a swapped
            // pair would still compile.
            nfcAnalyticsManager.trackCardWallet(
                cardOrigin,
                cardId,
                isNfcWalletEnabled,
                isDefaultCard,
                isDefaultWallet,
                isTransitTransaction,
                this.isManualFlow,
                visaODASupported,
                visaODACertificateExpired,
                dcmCardStatus,
                dcmPaymentsLeft,
                dcmNeedsReplenishment,
            )
        }
    }

    override fun logPaymentPushReceived(tshCardId: String) {
        // Unlike most events, missing details are sent as null rather than a fallback string.
        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, _ ->
            val cardId = cardDetails?.lastFourDigits
            val cardOrigin = cardDetails?.cardIssuerType?.name
            val visaODASupported = cardDetails?.isVisaODASupported
            val visaODACertificateExpired = cardDetails?.isVisaODACertificateExpired
            val dcmCardStatus = cardStatus?.state?.name
            val dcmNeedsReplenishment = cardStatus?.needsReplenishment()

            // Uses the cached isDefaultCard field instead of the callback value. On both paths the
            // field holds the same value by the time the callback runs.
            nfcAnalyticsManager.trackCardState(
                cardId,
                cardOrigin,
                this.isDefaultCard,
                visaODASupported,
                visaODACertificateExpired,
                dcmCardStatus,
                dcmNeedsReplenishment
            )
        }
    }

    override fun logPaymentIntention(tshCardId: String, isDefaultWallet: Boolean) {
        // The payment-intention event uses its own fallback string, which differs from the ones in
        // the other log methods.
        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, isDefaultCard ->
            val cardId: String = cardDetails?.lastFourDigits ?: StringDecoder.decode("GC2td")

            val cardOrigin = cardDetails?.cardIssuerType?.name ?: StringDecoder.decode("GC2td")

            val isNfcWalletEnabled = NfcWalletManager.getInstance().isEnabled
            val visaODASupported = cardDetails?.isVisaODASupported
            val visaODACertificateExpired = cardDetails?.isVisaODACertificateExpired
            val dcmCardStatus = cardStatus?.state?.name
            val dcmPaymentsLeft = cardStatus?.numberOfPaymentsLeft
            val dcmNeedsReplenishment = cardStatus?.needsReplenishment()

            // The decoded constant fills a fixed argument slot of trackCardOrigin for this event.
            nfcAnalyticsManager.trackCardOrigin(
                cardOrigin,
                cardId,
                isNfcWalletEnabled,
                isDefaultCard,
                isDefaultWallet,
                StringDecoder.decode("GC2tI"),
                visaODASupported,
                visaODACertificateExpired,
                dcmCardStatus,
                dcmPaymentsLeft,
                dcmNeedsReplenishment,
            )
        }
    }

    override fun logTapProcessed(tshCardId: String, isTransport: Boolean) {
        // Combines the caller's isTransport with the requestedFingerprint flag as it stands when
        // the callback runs.
        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, isDefaultCard ->
            val cardId: String = cardDetails?.lastFourDigits ?: StringDecoder.decode("GC2tx")

            val cardOrigin = cardDetails?.cardIssuerType?.name ?: StringDecoder.decode("GC2tx")

            val visaODASupported = cardDetails?.isVisaODASupported
            val visaODACertificateExpired = cardDetails?.isVisaODACertificateExpired
            val dcmCardStatus = cardStatus?.state?.name
            val dcmPaymentsLeft = cardStatus?.numberOfPaymentsLeft
            val dcmNeedsReplenishment = cardStatus?.needsReplenishment()

            nfcAnalyticsManager.trackCardRequest(
                cardOrigin,
                cardId,
                isDefaultCard,
                this.isManualFlow,
                isTransport,
                this.requestedFingerprint,
                visaODASupported,
                visaODACertificateExpired,
                dcmCardStatus,
                dcmPaymentsLeft,
                dcmNeedsReplenishment,
            )
        }
    }

    override fun logTapAllowed(tshCardId: String, isTransitTransaction: Boolean?) {
        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, isDefaultCard ->
            val cardId: String = cardDetails?.lastFourDigits ?: StringDecoder.decode("GC2t0")

            val cardOrigin = cardDetails?.cardIssuerType?.name ?: StringDecoder.decode("GC2t0")

            val visaODASupported = cardDetails?.isVisaODASupported
            val visaODACertificateExpired = cardDetails?.isVisaODACertificateExpired
            val dcmCardStatus = cardStatus?.state?.name
            val dcmPaymentsLeft = cardStatus?.numberOfPaymentsLeft
            val dcmNeedsReplenishment = cardStatus?.needsReplenishment()

            // Same shape as logTapProcessed, but sends trackCardRequested with a nullable transit
            // flag.
            nfcAnalyticsManager.trackCardRequested(
                cardOrigin,
                cardId,
                isDefaultCard,
                this.isManualFlow,
                isTransitTransaction,
                this.requestedFingerprint,
                visaODASupported,
                visaODACertificateExpired,
                dcmCardStatus,
                dcmPaymentsLeft,
                dcmNeedsReplenishment,
            )
        }
    }

    override fun logPaymentStarted(tshCardId: String) {
        // The default-card flag is loaded but not sent with this event.
        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, isDefaultCard ->
            val cardId: String = cardDetails?.lastFourDigits ?: StringDecoder.decode("GC2tK")

            val cardOrigin = cardDetails?.cardIssuerType?.name ?: StringDecoder.decode("GC2tK")

            val isNfcWalletEnabled = NfcWalletManager.getInstance().isEnabled
            val visaODASupported = cardDetails?.isVisaODASupported
            val visaODACertificateExpired = cardDetails?.isVisaODACertificateExpired
            val dcmCardStatus = cardStatus?.state?.name
            val dcmPaymentsLeft = cardStatus?.numberOfPaymentsLeft
            val dcmNeedsReplenishment = cardStatus?.needsReplenishment()

            nfcAnalyticsManager.trackPaymentStarted(
                cardOrigin,
                cardId,
                this.isManualFlow,
                isNfcWalletEnabled,
                visaODASupported,
                visaODACertificateExpired,
                dcmCardStatus,
                dcmPaymentsLeft,
                dcmNeedsReplenishment,
            )
        }
    }

    override fun logODACertificationRenewalError(
        tshCardId: String,
        errorMessage: String?,
        cpsErrorCode: String?,
        sdkErrorCode: String?,
        httpStatusCode: String?
    ) {
        // Ignores cardStatus and isDefaultCard and attaches only the card identity to the error
        // fields passed in.
        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, isDefaultCard ->
            val cardId = cardDetails?.lastFourDigits
            val cardOrigin = cardDetails?.cardIssuerType?.name

            nfcAnalyticsManager.trackErrorDetails(
                cardOrigin,
                cardId,
                errorMessage,
                cpsErrorCode,
                sdkErrorCode,
                httpStatusCode
            )
        }
    }

    override fun logODACertificationRenewalSuccess(tshCardId: String) {
        // A cache miss still triggers a full load, even though only the last four digits and the
        // issuer type are sent.
        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, isDefaultCard ->
            val cardId = cardDetails?.lastFourDigits
            val cardOrigin = cardDetails?.cardIssuerType?.name

            nfcAnalyticsManager.trackSuccess(
                cardOrigin,
                cardId
            )
        }
    }

    override fun logNFCPaymentInterrupted(
        tshCardId: String?,
        errorCode: String,
        isDefaultWallet: Boolean?,
        isTransitTransaction: Boolean?,
    ) {
        // A null or blank id skips loading entirely. This path therefore works before
        // setCoroutineScope and sends the event synchronously.
        if (tshCardId == null || tshCardId.isBlank()) {
            // Only errorCode is sent. All 13 other arguments are null, including isDefaultWallet
            // and isTransitTransaction even when the caller supplied them.
            nfcAnalyticsManager.trackPaymentInterrupted(
                errorCode,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            )
            // Returning here keeps a blank id from reaching TokenizedCard.
            return
        }

        fetchCardDetailsIfNeeded(tshCardId) { cardDetails, cardStatus, isDefaultCard ->
            val cardId: String? = cardDetails?.lastFourDigits

            // Unlike the other payment events, missing details stay null here instead of using a
            // fallback string.
            val cardOrigin = cardDetails?.cardIssuerType?.name

            val isNfcWalletEnabled = NfcWalletManager.getInstance().isEnabled
            val visaODASupported = cardDetails?.isVisaODASupported
            val visaODACertificateExpired = cardDetails?.isVisaODACertificateExpired
            val dcmCardStatus = cardStatus?.state?.name
            val dcmPaymentsLeft = cardStatus?.numberOfPaymentsLeft
            val dcmNeedsReplenishment = cardStatus?.needsReplenishment()

            // Argument order matches the all-null call above: errorCode first, then the card
            // fields, with isManualFlow and isTransitTransaction last.
            nfcAnalyticsManager.trackPaymentInterrupted(
                errorCode,
                cardOrigin,
                cardId,
                isNfcWalletEnabled,
                isDefaultCard,
                isDefaultWallet,
                StringDecoder.decode("GC2tX"),
                visaODASupported,
                visaODACertificateExpired,
                dcmCardStatus,
                dcmPaymentsLeft,
                dcmNeedsReplenishment,
                this.isManualFlow,
                isTransitTransaction,
            )
        }
    }

}
