/*
 * Abstraction over showing a system biometric prompt and reporting its outcome through callbacks,
 * plus checking readiness and cancelling the shown prompt.
 */
package ar.com.velnorex.modo.sdks.core.commons.biometric

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface BiometricHelper {
	fun authenticate(
		fragment: Fragment,
		title: String? = null,
		subtitle: String? = null,
		description: String? = null,
		negativeButtonText: String,
		onSuccess: () -> Unit,
		onError: (code: Int, message: String) -> Unit,
		onAuthenticationFailed: () -> Unit,
	)

	/**
	 * Activity-hosted variant; the optional texts default to null, so callers need only give the
	 * button text and the three callbacks.
	 */
	fun authenticate(
		fragmentActivity: FragmentActivity,
		title: String? = null,
		subtitle: String? = null,
		description: String? = null,
		negativeButtonText: String,
		onSuccess: () -> Unit,
		onError: (code: Int, message: String) -> Unit,
		onAuthenticationFailed: () -> Unit,
	)

	fun cancelPrompt()

	fun isBiometricAuthenticatorAvailable(): Boolean
}
