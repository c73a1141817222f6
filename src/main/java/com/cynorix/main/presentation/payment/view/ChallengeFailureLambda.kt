/*
 * Defers a challenge failure to PaymentPendingFragment.handleChallengeFailure as a no-argument
 * function that captures the result.
 */
package com.cynorix.main.presentation.payment.view

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult

/**
 * Lambda wrapper class for challenge failure handling.
 */
class ChallengeFailureLambda(
    private val fragment: PaymentPendingFragment,
    private val result: ChallengeResult
) : Function0<Unit> {
    override fun invoke() {
        // The cast requires the captured result to be ChallengeResult.Failure; any other result
        // throws ClassCastException when invoked.
        fragment.handleChallengeFailure(result as ChallengeResult.Failure)
    }
}
