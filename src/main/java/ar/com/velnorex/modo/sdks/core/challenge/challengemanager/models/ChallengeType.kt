/*
 * Challenge requests; Biometric carries the host FragmentActivity for a prompt and its flow.
 */
package ar.com.velnorex.modo.sdks.core.challenge.challengemanager.models

import androidx.fragment.app.FragmentActivity

sealed class ChallengeType {
	data class Biometric(
		val activity: FragmentActivity,
		val flow: String,
	) : ChallengeType()
}
