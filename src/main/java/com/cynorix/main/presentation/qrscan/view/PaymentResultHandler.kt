/*
 * Once payment data has loaded, processes its payment methods and picks the next step from the
 * session's QR response; a false flag does nothing.
 */
package com.cynorix.main.presentation.qrscan.view

import com.cynorix.main.main.MODOPagosSource

import app.strings.StringDecoder

class PaymentResultHandler(private val fragment: QrScannerFragment) : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
        if (isLoaded) {
            val payment = fragment.viewModel.payment

            fragment.processPaymentMethods(payment)

            if (fragment.hasSupportedPaymentMethods()) {
                val session = MODOPagosSource.getSession()
                val qrResponse = session.getQrResponse()

                // On a status match, only a matching operationType fetches rewards and
                // installments; any other status navigates with the payment and the response.
                if (qrResponse.status == StringDecoder.decode("GsBTa")) {
                    if (qrResponse.operationType == StringDecoder.decode("GsBTy")) {
                        fragment.fetchForRewardsAndInstallments(payment)
                    }
                } else {
                    fragment.navigateAfterParseQRPayment(payment, qrResponse)
                }
            } else {
                fragment.navigateToUnsupportedPaymentMethodsError()
            }
        }
    }
}
