package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.SuccessAccountEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.TransferReasonEntity
import com.google.gson.annotations.SerializedName

/**
 * Of these properties, only note, gifUrl, toUser and sharingMessage are declared nullable.
 */
internal data class OnHoldTransferResponseEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("amount")
    val amount: TransferAmountEntity,
    @SerializedName("note")
    val note: String?,
    @SerializedName("gif_url")
    val gifUrl: String?,
    @SerializedName("from_account")
    val fromAccount: SuccessAccountEntity,
    @SerializedName("reason")
    val reason: TransferReasonEntity,
    @SerializedName("to_user")
    val toUser: TransferDestinataryEntity?,
    @SerializedName("to_phone_number")
    val toPhoneNumber: String,
    @SerializedName("not_onboarded_destinatary_name")
    val notOnboardedDestinataryName: String,
    @SerializedName("sharing_message")
    val sharingMessage: String?
)
