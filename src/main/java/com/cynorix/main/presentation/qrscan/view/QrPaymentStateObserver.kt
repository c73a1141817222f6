/*
 * Maps the QR payment UI state to fragment actions. Init sets up components, Loading does nothing
 * and Error shows the error model. On Success it reads the session's QR response: unless its
 * status equals one of two decoded values, it navigates with the payment; a matching status
 * triggers the loan fetch instead.
 */
package com.cynorix.main.presentation.qrscan.view

import app.strings.StringDecoder
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.UiState

class QrPaymentStateObserver(private val fragment: QrScannerFragment) : ((UiState) -> Unit) {

    override fun invoke(state: UiState) {
        when (state) {
            is UiState.Init -> {
                fragment.setupComponents()
            }
            is UiState.Loading -> {
            }
            is UiState.Success -> {
                val qrResponse = MODOPagosSource.session.qrResponse
                if (qrResponse.status != StringDecoder.decode("GsBw") &&
                    qrResponse.status != StringDecoder.decode("GsBU")
                ) {
                    fragment.navigateAfterParseQRPayment(fragment.viewModel.payment, qrResponse)
                } else {
                    fragment.fetchForLoansIfNeeded()
                }
            }
            is UiState.Error -> {
                fragment.showError(state.errorModel)
            }
        }
    }
}
