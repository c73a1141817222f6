/*
 * Public write side of the registry that maps flows to challenge types: assign a type to a flow,
 * clear one flow, or clear all flows.
 */
package ar.com.velnorex.modo.sdks.challenge.features.domain.usecase

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

interface SetChallengeTypeUseCase {
    fun setType(flow: String, type: SecurityChallengeType)
    fun clearChallenge(flow: String)
    fun clearChallenges()
}
