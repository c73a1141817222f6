/*
 * Pairs an amount's Float value with a separately supplied text form.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

data class TransferAmount(
  val number: Float,
  val formatted: String
)
