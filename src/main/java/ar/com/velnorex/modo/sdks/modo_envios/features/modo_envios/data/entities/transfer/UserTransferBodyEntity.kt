/*
 * Holds the Gson-serialized request body for a transfer sent to a user identified by id.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import com.google.gson.annotations.SerializedName

/**
 * Adds toUserId to the shared fields and passes those fields to BaseTransferBodyEntity in its
 * order: amount, note, reasonCode, fromAccountId, gifUrl.
 */
data class UserTransferBodyEntity(
    @SerializedName("amount")
    override val amount: Double,
    @SerializedName("to_user_id")
    val toUserId: String,
    @SerializedName("from_account_id")
    override val fromAccountId: String,
    @SerializedName("note")
    override val note: String?,
    @SerializedName("reason_code")
    override val reasonCode: String,
    @SerializedName("gif_url")
    override val gifUrl: String?
): BaseTransferBodyEntity(amount, note, reasonCode, fromAccountId, gifUrl)
