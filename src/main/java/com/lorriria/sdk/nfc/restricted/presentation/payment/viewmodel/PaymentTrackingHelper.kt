/*
 * Defines the events recorded during an NFC payment, each keyed by a wallet card id. In the code
 * shown, PaymentMethodsNFCViewModel gives it a coroutine scope and enables multi-card tracking
 * when created, then reports payment intentions. ODACertificateRenewalTracker reports renewal
 * outcomes. The three mutable flags are state that callers can set between events.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import kotlinx.coroutines.CoroutineScope

interface PaymentTrackingHelper {
    var isOneTap: Boolean
    var requestedFingerprint: Boolean
    var isManualFlow: Boolean
    fun setCoroutineScope(coroutineScope: CoroutineScope)
    fun isMultipleCardTrackingEnabled(enabled: Boolean)
    fun logPaymentPushReceived(tshCardId: String)
    fun logTapAllowed(tshCardId: String, isTransitTransaction: Boolean?)
    fun logFingerprintRequested(tshCardId: String, isDefaultWallet: Boolean, isTransitTransaction: Boolean?)
    fun logPaymentIntention(tshCardId: String, isDefaultWallet: Boolean)
    fun logPaymentStarted(tshCardId: String)
    fun logTapProcessed(tshCardId: String, isTransport: Boolean)
    fun logNFCPaymentInterrupted(tshCardId: String, errorCode: String, isDefaultWallet: Boolean?, isTransitTransaction: Boolean?)
    fun logODACertificationRenewalSuccess(tshCardId: String)
    /**
     * Only the message is required. ODACertificateRenewalTracker's string-message path leaves the
     * three codes at their null defaults.
     */
    fun logODACertificationRenewalError(
        tshCardId: String,
        errorMessage: String?,
        cpsErrorCode: String? = null,
        sdkErrorCode: String? = null,
        httpStatusCode: String? = null
    )
}
