package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory

import app.strings.vRtR58

/**
 * Name and id keep their defaults unless the view model resolves a contact.
 */
data class TransferHistoryState(
    val hasTransferHistory: Boolean,
    val isLoading: Boolean,
    val name: String = vRtR58.mRiO22("GmIT"),
    val id: String = vRtR58.mRiO22("GmIT"),
)
