/*
 * Handles the authorize tap by sending the view model two actions carrying the same data: first
 * the tap, then the prompt-shown notice.
 */
package com.cynorix.main.presentation.authinapp

import com.cynorix.main.data.model.payments.AuthInAppData

class AuthorizeButtonTapAction(
    val viewModel: AuthInAppViewModel,
    val authInAppData: AuthInAppData
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(AuthInAppActions.OnAuthorizationButtonTapped(authInAppData))
        viewModel.onAction(AuthInAppActions.OnBiometricPromptShown(authInAppData))
    }
}
