/*
 * Runs a security challenge for a pending payment and hands its outcome back to
 * PaymentPendingFragment. Only a challenge whose type string equals the BIOMETRIC raw value goes
 * to the ChallengeManager, using the fragment's activity and the PAYMENT flow name. Any other type
 * becomes an UNSUPPORTED_CHALLENGE failure without touching the manager. Either way, the result,
 * the original response and the challenge id go to handleChallengeResult.
 */
package com.cynorix.main.presentation.payment.view

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.ChallengeManager
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeFailureReason
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeType
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

import com.cynorix.main.data.model.payments.ChallengeRequiredData
import com.cynorix.main.data.model.payments.PaymentsResponse
import com.cynorix.main.utils.ChallengeFlowName

/**
 * Lambda wrapper class for biometric challenge execution.
 */
class BiometricChallengeLambda(
    private val challengeData: ChallengeRequiredData,
    private val fragment: PaymentPendingFragment,
    private val response: PaymentsResponse,
    private val managerLazy: Lazy<ChallengeManager>
) {
    suspend operator fun invoke() {
        val result = when (challengeData.type) {
            SecurityChallengeType.BIOMETRIC.rawValue -> {
                // Reading the Lazy value here means the manager is obtained only when a biometric
                // challenge actually occurs.
                val manager = managerLazy.value
                // requireActivity throws if the fragment is not attached to an activity at this
                // point.
                manager.execute(
                    challengeData.id,
                    ChallengeType.Biometric(
                        fragment.requireActivity(),
                        ChallengeFlowName.PAYMENT.rawValue
                    )
                )
            }
            // Only biometric challenges are handled here
            else -> ChallengeResult.Failure(
                ChallengeFailureReason.UNSUPPORTED_CHALLENGE
            )
        }

        fragment.handleChallengeResult(result, response, challengeData.id)
    }
}
