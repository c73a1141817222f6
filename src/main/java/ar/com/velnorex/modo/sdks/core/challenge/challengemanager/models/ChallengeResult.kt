/*
 * Outcome of a challenge: a single Success object or a Failure carrying its reason.
 */
package ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models

sealed interface ChallengeResult {
	data object Success : ChallengeResult
	data class Failure(
		val reason: ChallengeFailureReason,
	) : ChallengeResult
}
