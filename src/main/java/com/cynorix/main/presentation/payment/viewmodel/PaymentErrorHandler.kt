/*
 * Turns a failure of the payment creation flow into an error UI state on the pending-payment view
 * model.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.exception.GeneralException
import com.cynorix.main.data.model.payments.PaymentsRequest
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector
import java.net.SocketTimeoutException

internal class PaymentErrorHandler(
    private val viewModel: PaymentPendingViewModel,
    private val request: PaymentsRequest,
    private val paymentId: String,
) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        error.apply {
            // The value is set directly, so this must run on the main thread. Branches are checked
            // top to bottom, so the first matching type wins. A GeneralException and any unlisted
            // type both give transactionErrorModel, and a SocketTimeoutException gives
            // timeOutResponseErrorModel.
            viewModel._paymentResponseUiState.value =
                UiState.Error(
                    when (this) {
                        is GeneralException -> {
                            viewModel.transactionErrorModel
                        }

                        is NetworkException -> {
                            // Only network failures make this call, passing the request's payment
                            // method and paymentId. It runs before the error model is built from
                            // the exception.
                            viewModel.deleteCVVWhenInvalidEncryptedCVV(
                                this,
                                request.paymentMethod,
                                paymentId,
                            )
                            ErrorHelper.buildErrorModelFromException(this)
                        }

                        is SocketTimeoutException -> viewModel.timeOutResponseErrorModel
                        else -> viewModel.transactionErrorModel
                    },
                )
        }
    }
}
