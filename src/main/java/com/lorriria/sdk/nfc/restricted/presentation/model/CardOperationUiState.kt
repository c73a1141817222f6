package com.lorriria.sdk.nfc.restricted.presentation.model

import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity

/**
 * Estados de la UI para operaciones de tarjetas.
 *
 * Representa los estados de carga, eliminación y cambio de tarjeta default.
 */
sealed class CardOperationUiState {

    /**
     * La operación está en progreso.
     */
    data object Loading : CardOperationUiState()

    /**
     * Se cargaron las tarjetas exitosamente.
     *
     * @property cards Lista de tarjetas cargadas
     */
    data class CardsLoaded(val cards: List<CardEntity>) : CardOperationUiState()

    /**
     * Una tarjeta fue eliminada exitosamente.
     */
    data object RemovalSuccess : CardOperationUiState()

    /**
     * Error al eliminar una tarjeta.
     */
    data object RemovalError : CardOperationUiState()

    /**
     * La tarjeta default fue cambiada exitosamente.
     */
    data object DefaultChangeSuccess : CardOperationUiState()

    /**
     * Error al cambiar la tarjeta default.
     */
    data object DefaultChangeError : CardOperationUiState()
}
