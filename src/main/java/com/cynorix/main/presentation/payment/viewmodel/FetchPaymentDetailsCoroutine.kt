/*
 * Loads one payment's details by id and posts the repository result into the view model's details
 * LiveData.
 */
package com.cynorix.main.presentation.payment.viewmodel

class FetchPaymentDetailsCoroutine(
    private val viewModel: PaymentPendingViewModel,
    private val paymentId: String
) {

    suspend fun invoke() {
        viewModel.detailsResponseResult.postValue(
            viewModel.walletRepository.getPaymentDetails(paymentId = paymentId)
        )
    }
}
