/*
 * Lists the reasons a security challenge can end in failure.
 */
package ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models

enum class ChallengeFailureReason {
	UNSUPPORTED_CHALLENGE,
	MISSING_ACTIVITY,
	BIOMETRY_LOCKOUT,
	BIOMETRIC_AUTH_FAILED,
}
