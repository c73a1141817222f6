/*
 * Gson request body for an on-hold transfer, adding an optional destination phone number and an
 * optional name for a destinatary not onboarded to the shared transfer fields.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import com.google.gson.annotations.SerializedName

/**
 * The overridden properties also go to the BaseTransferBodyEntity constructor, in the order
 * amount, note, reasonCode, fromAccountId, gifUrl, which differs from the declaration order here.
 */
internal data class OnHoldTransferBodyEntity(
    @SerializedName("amount") override val amount: Double,
    @SerializedName("to_phone_number") val toPhoneNumber: String?,
    @SerializedName("not_onboarded_destinatary_name")
    val notOnboardedDestinataryName: String?,
    @SerializedName("from_account_id") override val fromAccountId: String,
    @SerializedName("note") override val note: String?,
    @SerializedName("reason_code") override val reasonCode: String,
    @SerializedName("gif_url") override val gifUrl: String?,
) : BaseTransferBodyEntity(amount, note, reasonCode, fromAccountId, gifUrl)
