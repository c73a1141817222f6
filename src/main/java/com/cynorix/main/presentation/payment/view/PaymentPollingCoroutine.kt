package com.cynorix.main.presentation.payment.view

import kotlinx.coroutines.delay

/**
 * One inter-poll pause: waits [PaymentPendingFragment.ptmPollingInterval], then re-runs polling.
 */
internal class PaymentPollingCoroutine(private val fragment: PaymentPendingFragment) {

    suspend fun poll() {
        // delay is cancellable, so cancelling the scope stops polling before the next run.
        delay(fragment.ptmPollingInterval)
        fragment.runPolling()
    }
}
