/*
 * Reacts to QR parsing states: Init and Loading do nothing, Success tags analytics with the bank
 * name before processing the response, and Error opens the QR error screen.
 */
package com.cynorix.main.presentation.ecommerce.view

import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.presentation.model.UiState

internal class UiStateHandler(val fragment: EcommerceStartFragment) :
    (UiState<QrResponse>) -> Unit {
    override fun invoke(uiState: UiState<QrResponse>) {
        when (uiState) {
            is UiState.Init,
            is UiState.Loading -> return
            is UiState.Success -> {
                AnalyticsHelper.eventProperty.appSource = fragment.bankName
                fragment.processQrResponse()
            }
            is UiState.Error -> fragment.navigateToQrScannedError(uiState.errorModel)
        }
    }
}
