package com.cynorix.main.presentation.payment.view

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Schedules the voucher image load on the given dispatcher.
 */
private suspend fun ImageLoadCoroutine(
    dispatcher: CoroutineDispatcher,
    fragment: PaymentSuccessFragment,
    imageUrl: String,
    onLoaded: () -> Unit
) {
    // Only the request setup runs on dispatcher; submit() returns before the image downloads.
    withContext(dispatcher) {
        ShareVoucherImageLoader(fragment, imageUrl, onLoaded)
    }
}
