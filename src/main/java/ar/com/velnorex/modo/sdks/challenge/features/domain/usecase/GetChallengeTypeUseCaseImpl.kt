/*
 * Answers type lookups straight from the registry. When it shares a registry instance with
 * SetChallengeTypeUseCaseImpl, it sees the type last stored for a flow, and null once that flow is
 * cleared.
 */
package ar.com.velnorex.modo.sdks.challenge.features.domain.usecase

import ar.com.velnorex.modo.sdks.challenge.features.domain.repository.ChallengeTypeRegistry
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

internal class GetChallengeTypeUseCaseImpl(
    private val challengeTypeRegistryRepository: ChallengeTypeRegistry
) : GetChallengeTypeUseCase {
    override fun getType(flow: String): SecurityChallengeType? =
        challengeTypeRegistryRepository.getTypeFor(flow)
}
