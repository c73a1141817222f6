/*
 * Lists the actions the in-app authorization screen reports to its handler.
 */
package com.cynorix.main.presentation.authinapp

import com.cynorix.main.data.model.payments.AuthInAppData

/**
 * Every case carries the AuthInAppData it concerns, so the handler can act on that request.
 */
sealed interface AuthInAppActions {
    data class OnScreenShown(val authInAppData: AuthInAppData) : AuthInAppActions
    data class OnBiometricPromptShown(val authInAppData: AuthInAppData) : AuthInAppActions
    data class OnBiometricValidationSucceeded(val authInAppData: AuthInAppData) : AuthInAppActions
    data class OnBiometricValidationFailed(val authInAppData: AuthInAppData) : AuthInAppActions
    data class OnAuthorizationButtonTapped(val authInAppData: AuthInAppData) : AuthInAppActions
}
