/*
 * Describes an on-hold transfer with its id, creation time as text, amount, source account, reason
 * and destination phone number, plus an optional sharing message.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SuccessAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason

data class OnHoldTransferResponse(
  val id: String,
  val createdAt: String,
  val amount: TransferAmount,
  val note: String?,
  val gifUrl: String?,
  val fromAccount : SuccessAccount,
  val reason : TransferReason,
  val toUser: TransferDestinatary?,
  val toPhoneNumber: String,
  val notOnboardedDestinataryName : String,
  val sharingMessage : String?,
)
