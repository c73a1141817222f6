/*
 * Contract for reporting a challenge outcome for an id and returning the outcome that callers
 * should pass on.
 */
package ar.com.velnorex.modo.sdks.challenge.features.domain.usecase

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult

internal interface RegisterChallengeUseCase {
    suspend operator fun invoke(id: String, challengeType: ChallengeResult): ChallengeResult
}
