package com.lorriria.sdk.nfc.restricted.presentation.model

import com.lorriria.sdk.nfc.restricted.domain.model.DigitalCard

/**
 *  Estados de la UI durante la autenticacion de una tarjeta.
 */
sealed class AuthenticationUiState {
    /**
     * Each state carries its card; being sealed, a when over both needs no else branch.
     */
    data class ErrorUiState(
        val card: DigitalCard
    ) : AuthenticationUiState()

    data class AuthenticationRequiredUIState(
        val isTransitTransaction: Boolean,
        val card: DigitalCard
    ) : AuthenticationUiState()
}
