/*
 * Read side of the registry that maps flows to challenge types; null means no type is set.
 */
package ar.com.velnorex.modo.sdks.challenge.features.domain.usecase

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

internal interface GetChallengeTypeUseCase {
    fun getType(flow: String): SecurityChallengeType?
}
