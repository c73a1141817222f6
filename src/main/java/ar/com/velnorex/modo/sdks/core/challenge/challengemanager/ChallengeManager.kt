/*
 * Contract for running security challenges keyed by a flow string: execute suspends until a
 * ChallengeResult is produced, and getType picks the challenge kind for a flow.
 */
package ar.com.velnorex.modo.sdks.core.challenge.challengemanager

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeType
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

interface ChallengeManager {

	suspend fun execute(id: String, challengeType: ChallengeType): ChallengeResult

	fun getType(flow: String): SecurityChallengeType

	fun clearChallenge(flow: String)

	fun clearChallenges()
}
