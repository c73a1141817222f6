/*
 * Describes a transfer record as Gson reads it from JSON. Each snake_case key maps onto a Kotlin
 * property, and the nested amount, account, reason and destinatary objects use their own entity
 * classes.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.SuccessAccountEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.TransferReasonEntity

import com.google.gson.annotations.SerializedName

/**
 * Only note, gifUrl and sharingMessage are nullable. Gson does not enforce Kotlin's non-null
 * declarations, so a missing key can still leave null in the other properties.
 */
data class TransferResponseEntity(
	@SerializedName("id")
	val id: String,
	@SerializedName("reference_id")
	val referenceId: String,
	@SerializedName("created_at")
	val createdAt: String,
	@SerializedName("amount")
	val amount: TransferAmountEntity,
	@SerializedName("note")
	val note: String?,
	@SerializedName("gif_url")
	val gifUrl: String?,
	@SerializedName("to_account")
	val toAccount: SuccessAccountEntity,
	@SerializedName("from_account")
	val fromAccount: SuccessAccountEntity,
	@SerializedName("reason")
	val reason: TransferReasonEntity,
	@SerializedName("to_user")
	val toUser: TransferDestinataryEntity,
	@SerializedName("invoice")
	val invoice: String,
	@SerializedName("sharing_message")
	val sharingMessage: String?,
)
