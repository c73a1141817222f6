/*
 * Implements ChallengeManager with fixed answers: execute resolves to Success at once, getType
 * answers BIOMETRIC for any flow, and the clear methods only write debug logs through the injected
 * Logger.
 */
package ar.com.velnorex.modo.sdks.core.challenge.challengemanager

import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeResult
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.ChallengeType
import ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models.SecurityChallengeType
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger

import app.strings.StringDecoder

class DefaultChallengeManager(
	private val logger: Logger,
) : ChallengeManager {

	/**
	 * Neither id nor challengeType is read, so every call returns Success without suspending.
	 */
	override suspend fun execute(id: String, challengeType: ChallengeType): ChallengeResult {
		return ChallengeResult.Success
	}

	override fun getType(flow: String): SecurityChallengeType {
		logger.debug(StringDecoder.decode("tVD"), StringDecoder.decode("tVM"))
		return SecurityChallengeType.BIOMETRIC
	}

	override fun clearChallenge(flow: String) {
		logger.debug(StringDecoder.decode("tVu"), StringDecoder.decode("tVZ"))
	}

	override fun clearChallenges() {
		logger.debug(StringDecoder.decode("tVm"), StringDecoder.decode("tVj"))
	}

	companion object {
		@JvmField
		val TAG: String = StringDecoder.decode("tVt")
	}
}
