/*
 * Gson response model for a transfer between accounts, holding identifiers, creation time, the
 * nested amount, both accounts and the reason as their own entity types, plus an optional note,
 * GIF link and sharing message.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.SuccessAccountEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.TransferReasonEntity

import com.google.gson.annotations.SerializedName

internal data class BetweenAccountsTransferResponseEntity(
    @SerializedName("id") val id: String,
    @SerializedName("reference_id") val referenceId: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("amount") val amount: TransferAmountEntity,
    @SerializedName("note") val note: String?,
    @SerializedName("gif_url") val gifUrl: String?,
    @SerializedName("to_account") val toAccount: SuccessAccountEntity,
    @SerializedName("from_account") val fromAccount: SuccessAccountEntity,
    @SerializedName("reason") val reason: TransferReasonEntity,
    @SerializedName("invoice") val invoice: String,
    @SerializedName("sharing_message") val sharingMessage: String?,
)
