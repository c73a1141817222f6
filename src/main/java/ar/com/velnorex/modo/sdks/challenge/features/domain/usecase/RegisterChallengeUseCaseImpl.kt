/*
 * Reports selected challenge outcomes to the backend and returns the same outcome it was given.
 * Only a success, or a failure caused by biometry lockout, is sent. Each is mapped to an approved
 * or rejected result type, and that type's raw value goes into the request. The repository call is
 * best effort: any Exception it throws is swallowed, so callers never see a network or HTTP error
 * from here.
 */
package ar.com.velnorex.modo.sdks.challenge.features.domain.usecase

import ar.com.velnorex.modo.sdks.challenge.features.data.model.RegisterChallengeRequest
import ar.com.velnorex.modo.sdks.challenge.features.domain.model.RegisterChallengeResultType
import ar.com.velnorex.modo.sdks.challenge.features.domain.repository.ChallengeRepository
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeFailureReason
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult

internal class RegisterChallengeUseCaseImpl(
    private val challengeRepository: ChallengeRepository
) : RegisterChallengeUseCase {
    override suspend operator fun invoke(id: String, challengeType: ChallengeResult): ChallengeResult {
        // Example: a Failure with any reason other than BIOMETRY_LOCKOUT is returned here without
        // any network call.
        if (!shouldRegister(challengeType)) return challengeType

        val type = mapChallengeResultToType(challengeType)
        try {
            val request = RegisterChallengeRequest(id, type.rawValue)
            challengeRepository.registerBiometricChallenge(request)
        } catch (e: Exception) {
            // A failed registration does not change the challenge result
        }
        return challengeType
    }

    private fun shouldRegister(challengeResult: ChallengeResult): Boolean {
        return when (challengeResult) {
            is ChallengeResult.Success -> true
            is ChallengeResult.Failure -> when (challengeResult.reason) {
                ChallengeFailureReason.BIOMETRY_LOCKOUT -> true
                else -> false
            }
        }
    }

    private fun mapChallengeResultToType(challengeResult: ChallengeResult): RegisterChallengeResultType {
        // A lockout failure arrives here as Failure, so it becomes REJECTED.
        return when (challengeResult) {
            is ChallengeResult.Success -> RegisterChallengeResultType.APPROVED
            is ChallengeResult.Failure -> RegisterChallengeResultType.REJECTED
        }
    }
}
