/*
 * Drives the payment flow from the raw QR lookup state. Init sets up the component and starts
 * polling with the remote-config interval and attempt count. Success stores the response and, for
 * two accepted statuses, fills the payment argument and sets up payment-method processing. Error
 * goes back, Loading is ignored, and any other status leaves the screen as it is.
 */
package com.cynorix.main.presentation.prismav1

import app.strings.StringDecoder
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.domain.usecase.FindPaymentMethodUseCase
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.model.UiState

class QrResponseStateHandler(
    private val fragment: PaymentPrismaV1Fragment
) : (UiState<*>) -> Unit {
    override fun invoke(uiState: UiState<*>) {
        when (uiState) {
            is UiState.Init -> {
                fragment.setUpComponent()
                fragment.qrScanViewModel.loopParseRawQR(
                    fragment.safeArgs.qrValue,
                    fragment.ptmPollingInterval,
                    fragment.ptmPollingMaxAttempts
                )
            }
            is UiState.Loading -> {
                // Nothing to do while loading
            }
            is UiState.Success<*> -> {
                // The response is stored in the session whatever its status. Data of any other
                // type fails this cast.
                MODOPagosSource.session.qrResponse = (uiState.data as QrResponse)
                val qrResponse = (uiState.data as QrResponse)
                // The status comparison ignores case.
                if (qrResponse.status.equals(StringDecoder.decode("GsVtW"), true) ||
                    qrResponse.status.equals(StringDecoder.decode("GsVte"), true)
                ) {
                    fragment.paymentArg.selectPaymentMethod = qrResponse.selectPaymentMethod
                    fragment.paymentArg.totalAmount = qrResponse.totalAmount
                    fragment.paymentArg.originalAmount = qrResponse.totalAmount
                    fragment.paymentArg.merchantName = qrResponse.merchantName
                    fragment.paymentArg.qrValue = fragment.safeArgs.qrValue
                    val originalPayment = qrResponse.originalPayment

                    // When the operation type matches either value and an approved original
                    // payment exists, the method and bank payment id come from that original
                    // payment. Otherwise both fields keep their earlier values.
                    if ((qrResponse.operationType == StringDecoder.decode("GsVtK") ||
                                qrResponse.operationType == StringDecoder.decode("GsVGf")) &&
                        originalPayment != null &&
                        originalPayment.status == PaymentStatusEnum.APPROVED.name
                    ) {
                        fragment.paymentArg.method =
                            FindPaymentMethodUseCase(originalPayment.paymentMethod).invoke()
                        fragment.paymentArg.bankPaymentId = originalPayment.bankPaymentId
                    }

                    // Processing setup runs before the loans fetch, and both run only after the
                    // payment argument is filled above.
                    fragment.setUpPaymentMethodsProcessingView()
                    fragment.fetchForLoansIfNeeded()
                }
            }
            is UiState.Error -> {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
