/*
 * Lists the security challenge types; biometric is the only one.
 */
package ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models

enum class SecurityChallengeType {
	BIOMETRIC,
}
