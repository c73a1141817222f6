/*
 * Drives the QR cancellation flow from a UI state stream. Init sets up the component and starts
 * polling the cancellation lookup, using the fragment's interval and attempt count, so those must
 * be loaded before Init arrives. Success stores the response, copies the amount and merchant into
 * the payment argument and navigates on. Error goes back, and Loading is ignored.
 */
package com.cynorix.main.presentation.prismav1

import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.helper.QrScanNavigationHelper
import com.cynorix.main.presentation.model.UiState

class QrCancellationStateHandler(
    private val fragment: PaymentPrismaV1Fragment
) : (UiState<*>) -> Unit {
    override fun invoke(uiState: UiState<*>) {
        when (uiState) {
            is UiState.Init -> {
                fragment.setUpComponent()
                // bankPaymentId is asserted non-null, so an Init with no bank payment id throws a
                // NullPointerException instead of polling.
                fragment.qrScanViewModel.loopParseRawQRCancellation(
                    bankPaymentId = fragment.paymentArg.bankPaymentId!!,
                    qrRequest = QrRequest(
                        value = fragment.paymentArg.qrValue
                    ),
                    timeInterval = fragment.ptmPollingInterval,
                    numberOfAttempts = fragment.ptmPollingMaxAttempts
                )
            }
            is UiState.Loading -> {
                // Nothing to do while loading
            }
            is UiState.Success<*> -> {
                // The response goes into the shared session before navigation. A data value of any
                // other type fails this cast with a ClassCastException.
                MODOPagosSource.session.qrCancellationResponse =
                    (uiState.data as QrCancellationResponse)
                val response = (uiState.data as QrCancellationResponse)
                fragment.paymentArg.apply {
                    // The response total seeds both totalAmount and originalAmount. A null total
                    // or merchant name throws here, before any navigation. qrValue is taken from
                    // the navigation arguments.
                    this.totalAmount = response.totalAmount!!
                    this.originalAmount = response.totalAmount
                    this.merchantName = response.merchantName!!
                    this.qrValue = fragment.safeArgs.qrValue
                }
                with(
                    QrScanNavigationHelper.navigateAfterPrismaV1CancellationScreen(
                        fragment.paymentArg,
                        response
                    )
                ) {
                    fragment.navigate(this)
                }

                // After navigating, the view model's state is cleaned and the cancellation state
                // observers for this view's lifecycle owner are removed, so later states no longer
                // reach them.
                fragment.qrScanViewModel.apply {
                    this.cleanAfterNavigation()
                    this.qrCancellationUiState.removeObservers(fragment.viewLifecycleOwner)
                }
            }
            is UiState.Error -> {
                // Every error leads back. If the fragment has no activity, the safe call skips
                // this and nothing happens.
                fragment.activity?.onBackPressed()
            }
        }
    }
}
