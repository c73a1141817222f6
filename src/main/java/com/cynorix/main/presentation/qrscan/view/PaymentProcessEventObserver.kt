/*
 * Reacts to a one-shot boolean event. When the event yields content that is true, it routes to the
 * payment or deep-link post-parse navigation, depending on the view model's process type. Both
 * routes get the view model's payment and the session's QR response. A false value, null content
 * or any other process type does nothing.
 */
package com.cynorix.main.presentation.qrscan.view

import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.Event

class PaymentProcessEventObserver(private val fragment: QrScannerFragment) : ((Event<Boolean>) -> Unit) {

    override fun invoke(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            if (it) {
                when (fragment.viewModel.processType) {
                    LaunchParams.ProcessTypes.PAYMENT -> {
                        fragment.navigateAfterParseQRPayment(
                            fragment.viewModel.payment,
                            MODOPagosSource.session.qrResponse,
                        )
                    }

                    LaunchParams.ProcessTypes.DEEP_LINK -> {
                        fragment.navigateAfterParseQRDeepLink(
                            fragment.viewModel.payment,
                            MODOPagosSource.session.qrResponse,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
