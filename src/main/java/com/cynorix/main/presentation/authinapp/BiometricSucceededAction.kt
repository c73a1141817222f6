/*
 * Reports a successful biometric check by sending OnBiometricValidationSucceeded with the stored
 * data to the view model, once per call.
 */
package com.cynorix.main.presentation.authinapp

import com.cynorix.main.data.model.payments.AuthInAppData

class BiometricSucceededAction(
    val viewModel: AuthInAppViewModel,
    val authInAppData: AuthInAppData
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(AuthInAppActions.OnBiometricValidationSucceeded(authInAppData))
    }
}
