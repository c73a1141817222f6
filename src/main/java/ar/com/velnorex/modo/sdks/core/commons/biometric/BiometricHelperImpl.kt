/*
 * Shows an androidx BiometricPrompt and forwards its success, error and failed-attempt events to
 * caller lambdas on the main executor. The Fragment overload delegates to the activity one, which
 * checks availability at the same authenticator level it prompts with, then keeps the prompt in a
 * volatile field for cancelPrompt.
 */
package ar.com.velnorex.modo.sdks.core.commons.biometric

import android.content.Context
import android.os.Build

import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.strings.StringDecoder

class BiometricHelperImpl(
	private val context: Context,
) : BiometricHelper {

	@Volatile
	@VisibleForTesting
	internal var biometricPrompt: BiometricPrompt? = null

	/**
	 * Chosen once per instance: API 30 (R) and newer use BIOMETRIC_STRONG, so a device on API 29
	 * is checked and prompted with BIOMETRIC_WEAK instead.
	 */
	private val authenticators = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
		BiometricManager.Authenticators.BIOMETRIC_STRONG
	} else {
		BiometricManager.Authenticators.BIOMETRIC_WEAK
	}

	override fun authenticate(
		fragment: Fragment,
		title: String?,
		subtitle: String?,
		description: String?,
		negativeButtonText: String,
		onSuccess: () -> Unit,
		onError: (code: Int, message: String) -> Unit,
		onAuthenticationFailed: () -> Unit,
	) {
		authenticate(
			fragmentActivity = fragment.requireActivity(),
			title = title,
			subtitle = subtitle,
			description = description,
			negativeButtonText = negativeButtonText,
			onSuccess = onSuccess,
			onError = onError,
			onAuthenticationFailed = onAuthenticationFailed,
		)
	}

	override fun authenticate(
		fragmentActivity: FragmentActivity,
		title: String?,
		subtitle: String?,
		description: String?,
		negativeButtonText: String,
		onSuccess: () -> Unit,
		onError: (code: Int, message: String) -> Unit,
		onAuthenticationFailed: () -> Unit,
	) {
		// Fails with IllegalStateException before any prompt is built when canAuthenticate does
		// not report success for the chosen authenticators.
		check(isBiometricAuthenticatorAvailable()) { StringDecoder.decode("tJs") }
		val fallbackText = StringDecoder.decode("tJR")
		// Missing title and subtitle both fall back to the same text, while description may stay
		// null; device credentials are not allowed, so the library requires a non-empty negative
		// button text.
		val promptInfo = BiometricPrompt.PromptInfo.Builder()
			.setTitle(title ?: fallbackText)
			.setSubtitle(subtitle ?: fallbackText)
			.setDescription(description)
			.setNegativeButtonText(negativeButtonText)
			.setAllowedAuthenticators(authenticators)
			.build()

		// Each call replaces the stored prompt, so an earlier one can no longer be cancelled
		// through cancelPrompt.
		biometricPrompt = BiometricPrompt(
			fragmentActivity,
			ContextCompat.getMainExecutor(fragmentActivity),
			object : BiometricPrompt.AuthenticationCallback() {
				override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
					super.onAuthenticationError(errorCode, errString)
					onError(errorCode, errString.toString())
				}

				// Called when biometric recognition fails, this means the biometric data is not valid.
				override fun onAuthenticationFailed() {
					super.onAuthenticationFailed()
					onAuthenticationFailed()
				}

				override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
					super.onAuthenticationSucceeded(result)
					onSuccess()
				}
			},
		)

		biometricPrompt?.authenticate(promptInfo)
	}

	override fun cancelPrompt() {
		biometricPrompt?.cancelAuthentication()
	}

	override fun isBiometricAuthenticatorAvailable(): Boolean {
		val canAuthenticate = BiometricManager.from(context).canAuthenticate(
			authenticators,
		)
		return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
	}
}
