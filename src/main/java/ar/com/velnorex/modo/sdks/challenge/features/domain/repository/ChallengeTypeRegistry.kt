/*
 * Contract for storing, reading and removing the security challenge type kept for each flow key,
 * with one type per flow.
 */
package ar.com.velnorex.modo.sdks.challenge.features.domain.repository

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

internal interface ChallengeTypeRegistry {
    fun getTypeFor(flow: String): SecurityChallengeType?
    fun set(flow: String, type: SecurityChallengeType)
    fun clearChallenge(flow: String)
    fun clearChallenges()
}
