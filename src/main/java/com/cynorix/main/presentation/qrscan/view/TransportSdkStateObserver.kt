/*
 * On Success, opens the transport SDK with the state's data as a map; on Error, shows the
 * transport error. All other states are ignored.
 */
package com.cynorix.main.presentation.qrscan.view

import com.cynorix.main.presentation.model.UiState

class TransportSdkStateObserver(private val fragment: QrScannerFragment) : ((UiState) -> Unit) {

    override fun invoke(state: UiState) {
        when (state) {
            is UiState.Success -> {
                // The cast throws if the success data is not a Map.
                fragment.navigateToTransportSdk(state.data as Map<*, *>)
            }
            is UiState.Error -> {
                fragment.showTransportSdkError(state.errorModel)
            }
            else -> Unit
        }
    }
}
