/*
 * Passes each write straight to the registry it was given and adds no checks. With
 * ChallengeTypeRegistryImpl behind it, setting a flow twice keeps the last type, and clearing a
 * flow that was never set has no effect.
 */
package ar.com.velnorex.modo.sdks.challenge.features.domain.usecase

import ar.com.velnorex.modo.sdks.challenge.features.domain.repository.ChallengeTypeRegistry
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

internal class SetChallengeTypeUseCaseImpl(
    private val challengeTypeRegistryRepository: ChallengeTypeRegistry
) : SetChallengeTypeUseCase {
    override fun setType(flow: String, type: SecurityChallengeType) =
        challengeTypeRegistryRepository.set(flow, type)

    override fun clearChallenge(flow: String) =
        challengeTypeRegistryRepository.clearChallenge(flow)

    override fun clearChallenges() =
        challengeTypeRegistryRepository.clearChallenges()
}
