/*
 * Captures a PaymentsResponse and, when invoked with no arguments, passes it to the fragment's
 * checkChallengeRequirement.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.payments.PaymentsResponse

/**
 * Lambda wrapper class for challenge requirement check.
 */
class ChallengeRequirementLambda(
    private val fragment: PaymentPendingFragment,
    private val paymentsResponse: PaymentsResponse
) : Function0<Unit> {
    override fun invoke() {
        fragment.checkChallengeRequirement(paymentsResponse)
    }
}
