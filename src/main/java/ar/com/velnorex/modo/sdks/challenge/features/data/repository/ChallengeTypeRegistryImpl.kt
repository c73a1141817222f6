/*
 * Keeps an in-memory map from a flow key to the security challenge type chosen for it. Calling set
 * again for the same flow replaces the earlier type, and looking up a flow that is unknown or
 * cleared returns null.
 */
package ar.com.velnorex.modo.sdks.challenge.features.data.repository

import ar.com.velnorex.modo.sdks.challenge.features.domain.repository.ChallengeTypeRegistry
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType

internal class ChallengeTypeRegistryImpl : ChallengeTypeRegistry {
    private var types: MutableMap<String, SecurityChallengeType> = mutableMapOf()
    override fun getTypeFor(flow: String): SecurityChallengeType? = types[flow]
    override fun set(flow: String, type: SecurityChallengeType) {
        types[flow] = type
    }

    override fun clearChallenge(flow: String) {
        // Removing a flow that has no entry does nothing.
        types.remove(flow)
    }

    override fun clearChallenges() {
        types.clear()
    }
}
