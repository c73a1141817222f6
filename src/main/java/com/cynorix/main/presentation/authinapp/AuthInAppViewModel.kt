/*
 * Turns in-app card authorization screen actions into analytics events and, once biometric
 * validation succeeds, sends the card authorization to the wallet repository. Each action is
 * logged with the bank, card type and issuer taken from the same AuthInAppData. The two validation
 * outcomes also change state: success moves to Loading and starts the request, while failure moves
 * to BiometricError. The request result ends either in a one-off navigation event or in the same
 * BiometricError state.
 */
package com.cynorix.main.presentation.authinapp

import androidx.lifecycle.viewModelScope

import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.authInApp.AuthInAppRequest
import com.cynorix.main.data.model.payments.AuthInAppData
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.base.BaseViewModel

import app.strings.StringDecoder

import kotlinx.coroutines.launch

internal class AuthInAppViewModel(private val walletRepository: WalletRepository) :
    BaseViewModel<AuthInAppState, AuthInAppEvent>() {

    override fun getInitialState() = AuthInAppState.InitialState

    fun onAction(action: AuthInAppActions) {
        when (action) {
            is AuthInAppActions.OnScreenShown -> {
                logAuthInAppShown(action.authInAppData)
            }
            is AuthInAppActions.OnAuthorizationButtonTapped -> {
                logAuthTapped(action.authInAppData)
            }
            is AuthInAppActions.OnBiometricPromptShown -> {
                logMarkingScreenShowed(action.authInAppData)
            }
            is AuthInAppActions.OnBiometricValidationSucceeded -> {
                logMarkingValidationDone(action.authInAppData)
                // Logging runs before the request starts, so the validation event is recorded even
                // when the request later fails.
                onAuthorizationSuccess(action.authInAppData)
            }
            is AuthInAppActions.OnBiometricValidationFailed -> {
                logMarkingValidationFailed(action.authInAppData)
                // A rejected biometric check sets the same state as a failed server request, so
                // state alone does not tell the two apart.
                this.updateState(AuthInAppState.BiometricError)
            }
        }
    }

    private fun logAuthInAppShown(authInAppData: AuthInAppData) {
        // A null bank is replaced by a decoded constant, and each logger here passes its own
        // encoded string.
        AnalyticsHelper.logPendingAuthShowed(
            authInAppData.bank ?: StringDecoder.decode("Gs0t"),
            authInAppData.cardType,
            authInAppData.cardIssuer
        )
    }

    private fun logAuthTapped(authInAppData: AuthInAppData) {
        AnalyticsHelper.logAuthTapped(
            authInAppData.bank ?: StringDecoder.decode("Gs0G"),
            authInAppData.cardType,
            authInAppData.cardIssuer
        )
    }

    private fun logMarkingScreenShowed(authInAppData: AuthInAppData) {
        AnalyticsHelper.logMarkingScreenShowed(
            authInAppData.bank ?: StringDecoder.decode("Gs0T"),
            authInAppData.cardType,
            authInAppData.cardIssuer
        )
    }

    private fun logMarkingValidationDone(authInAppData: AuthInAppData) {
        AnalyticsHelper.logMarkingValidationDone(
            authInAppData.bank ?: StringDecoder.decode("Gs0u"),
            authInAppData.cardType,
            authInAppData.cardIssuer
        )
    }

    private fun logMarkingValidationFailed(authInAppData: AuthInAppData) {
        AnalyticsHelper.logMarkingValidationFailed(
            authInAppData.bank ?: StringDecoder.decode("Gs0Z"),
            authInAppData.cardType,
            authInAppData.cardIssuer
        )
    }

    /**
     * Loading is set before the coroutine starts so the screen shows progress for the whole
     * request, and the coroutine is tied to viewModelScope.
     */
    private fun onAuthorizationSuccess(authInAppData: AuthInAppData) {
        updateState(AuthInAppState.Loading(titleResId = R.string.auth_in_app_loading_title, messageResId = R.string.auth_in_app_loading_subtitle))
        viewModelScope.launch {
            val putAuthInAppResponse = walletRepository.putAuthInAppCard(
                AuthInAppRequest(
                    bankId = authInAppData.bankId ?: StringDecoder.decode("Gs0tT"),
                    paymentId = authInAppData.paymentId,
                    paymentMethodId = authInAppData.paymentMethodId,
                    bin = authInAppData.bin,
                    lastDigits = authInAppData.lastDigits
                )
            )

            // On success only a navigation event is emitted and the state stays Loading; on
            // failure Loading is replaced by BiometricError.
            if (putAuthInAppResponse.isSuccessful()) {
                emitUiEvent(AuthInAppEvent.NavigateToNextScreen)
            } else {
                updateState(AuthInAppState.BiometricError)
            }
        }
    }
}
