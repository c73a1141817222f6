/*
 * Gson body for a transfer addressed by CBU or alias, written with snake_case JSON keys. It
 * overrides the base class's transient fields with serialized copies, then adds the destination
 * and a save-contact flag. Note and gifUrl default to null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import com.google.gson.annotations.SerializedName

data class AliasCBUTransferBodyEntity(
    @SerializedName("amount") override val amount: Double,
    @SerializedName("note") override val note: String? = null,
    @SerializedName("reason_code") override val reasonCode: String,
    @SerializedName("from_account_id") override val fromAccountId: String,
    @SerializedName("gif_url") override val gifUrl: String? = null,
    @SerializedName("to_cbu_alias") val toCbuAlias: String,
    @SerializedName("save_contact") val saveContact: Boolean,
) : BaseTransferBodyEntity(amount, note, reasonCode, fromAccountId, gifUrl)
