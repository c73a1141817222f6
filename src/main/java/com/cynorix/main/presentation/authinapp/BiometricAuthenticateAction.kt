/*
 * Starts a biometric check: it runs beforeAuthentication first, then asks BiometricHelper to
 * authenticate with the stored texts, routing the outcomes to onSuccess or onError.
 */
package com.cynorix.main.presentation.authinapp

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper

class BiometricAuthenticateAction(
    val beforeAuthentication: () -> Unit,
    val biometricHelper: BiometricHelper,
    val context: Context,
    val title: String,
    val subtitle: String,
    val negativeButtonText: String,
    val onSuccess: () -> Unit,
    val onError: () -> Unit
) : () -> Unit {
    override fun invoke() {
        beforeAuthentication()
        // The context is cast to FragmentActivity, so any other Context throws ClassCastException;
        // the third callback does nothing.
        biometricHelper.authenticate(
            context as FragmentActivity,
            title,
            subtitle,
            null,
            negativeButtonText,
            {
                onSuccess()
            },
            {
                onError()
            },
            {
                // No-op
            }
        )
    }
}
