/*
 * Holds the transfer history screen state: loading and history flags plus the recipient's name and
 * id.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory

import app.strings.StringDecoder

data class TransferHistoryState(
    val hasTransferHistory: Boolean,
    val isLoading: Boolean,
    val name: String = StringDecoder.decode("GmIT"),
    val id: String = StringDecoder.decode("GmIT"),
)
