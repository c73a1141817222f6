/*
 * Holds the inputs of an on-hold transfer to a phone number, with a Double amount; note, GIF URL
 * and not-onboarded destinatary name may be null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

data class OnHoldTransferBody(
  val amount: Double,
  val toPhoneNumber: String,
  val notOnboardedDestinataryName: String?,
  val fromAccountId: String,
  val note: String?,
  val reasonCode: String,
  val gifUrl: String?,
)
