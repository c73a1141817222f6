/*
 * Stores a view model and an auth request, and can be passed wherever a callback with no arguments
 * is expected.
 */
package com.cynorix.main.presentation.authinapp

import com.cynorix.main.data.model.payments.AuthInAppData

/**
 * Callback implementation for biometric failure state
 */
internal class BiometricFailureCallback(
    private val viewModel: AuthInAppViewModel,
    private val authData: AuthInAppData
) : () -> Unit {

    /**
     * Each call sends a new failed-validation action for the same stored data.
     */
    override fun invoke() {
        viewModel.onAction(
            AuthInAppActions.OnBiometricValidationFailed(
                authData
            )
        )
    }
}
