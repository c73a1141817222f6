/*
 * Gson body for a transfer between two accounts, keyed by from_account_id and to_account_id.
 * Unlike the alias body, note and gifUrl have no defaults, so every caller must pass them, even as
 * null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import com.google.gson.annotations.SerializedName

data class BetweenAccountsTransferBodyEntity(
    @SerializedName("amount") override val amount: Double,
    @SerializedName("to_account_id") val toAccountId: String,
    @SerializedName("from_account_id") override val fromAccountId: String,
    @SerializedName("note") override val note: String?,
    @SerializedName("reason_code") override val reasonCode: String,
    @SerializedName("gif_url") override val gifUrl: String?,
) : BaseTransferBodyEntity(amount, note, reasonCode, fromAccountId, gifUrl)
