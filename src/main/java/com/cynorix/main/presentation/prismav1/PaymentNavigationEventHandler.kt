/*
 * Handles a one-shot navigation event for the payment screen. An unhandled true value navigates to
 * the destination chosen from the payment argument and the session's QR response, then clears the
 * QR scan and processing state.
 */
package com.cynorix.main.presentation.prismav1

import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.helper.QrScanNavigationHelper
import com.cynorix.main.presentation.model.Event

class PaymentNavigationEventHandler(
    private val fragment: PaymentPrismaV1Fragment
) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        // A null result skips everything. A false value is consumed without any action.
        event.contentIfNotHandled?.let {
            if (it) {
                with(
                    QrScanNavigationHelper.navigateAfterPrismaV1PaymentScreen(
                        fragment.paymentArg,
                        MODOPagosSource.session.qrResponse
                    )
                ) {
                    fragment.navigate(this)
                }

                // Cleanup runs only after navigation. Removing the QR scan state observers for
                // this view's lifecycle owner stops further QR states from reaching the fragment.
                fragment.qrScanViewModel.apply {
                    this.cleanAfterNavigation()
                    this.qrScanUiState.removeObservers(fragment.viewLifecycleOwner)
                }

                fragment.paymentMethodsProcessingViewModel.resetLiveDataValues()
            }
        }
    }
}
