/*
 * Maps the QR scan UI state to fragment actions. On Success it stores the bank name as the
 * analytics app source before navigating by cancellation status, so the property is already set
 * when that navigation runs.
 */
package com.cynorix.main.presentation.qrscan.view

import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.presentation.model.UiState

class QrScanStateObserver(private val fragment: QrScannerFragment) : ((UiState) -> Unit) {

    override fun invoke(state: UiState) {
        when (state) {
            is UiState.Init -> {
                fragment.setupComponents()
            }
            is UiState.Loading -> {}
            is UiState.Success -> {
                AnalyticsHelper.eventProperty.appSource = fragment.bankName
                fragment.navigateAfterProcessQRCancellationStatus()
            }
            is UiState.Error -> {
                fragment.showError(state.errorModel)
            }
        }
    }
}
