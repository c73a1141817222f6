/*
 * Passes the outcome of an ODA certificate renewal for one card to PaymentTrackingHelper, tagging
 * every report with the card id given at construction.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard

class ODACertificateRenewalTracker(
    private val tshCardId: String,
    private val paymentTrackingHelper: PaymentTrackingHelper
) : TokenizedCard.CardActionCallback {
    override fun onSuccess() {
        paymentTrackingHelper.logODACertificationRenewalSuccess(tshCardId)
    }

    override fun onError(message: String) {
        paymentTrackingHelper.logODACertificationRenewalError(tshCardId, message)
    }

    /**
     * A null error sends the card id with every other field null; numeric codes are passed on as
     * strings.
     */
    override fun onError(error: ProvisioningServiceError?) {
        paymentTrackingHelper.logODACertificationRenewalError(
            tshCardId,
            errorMessage = error?.errorMessage,
            cpsErrorCode = error?.cpsErrorCode?.toString(),
            sdkErrorCode = error?.sdkErrorCode?.toString(),
            httpStatusCode = error?.httpStatusCode?.toString()
        )
    }
}
