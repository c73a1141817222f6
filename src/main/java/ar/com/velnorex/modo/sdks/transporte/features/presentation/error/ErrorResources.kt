/*
 * Holds the icon identifiers for error, pending and success screens, each decoded once from an
 * encoded string when the object is first accessed.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.error

import app.strings.StringDecoder

object ErrorResources {
  val ACCOUNT_ERROR_ICON = StringDecoder.decode("GMju")
  val BALANCE_ERROR_ICON = StringDecoder.decode("GMjZ")
  val BANK_ERROR_ICON = StringDecoder.decode("GMjm")
  val DEBT_PAYMENT_ERROR_ICON = StringDecoder.decode("GMjj")
  val DEBT_PAYMENT_PENDING_ICON = StringDecoder.decode("GMjE")
  val DEBT_SUCCESS_ICON = StringDecoder.decode("GMjD")
  val TRANSPORT_ERROR_ICON = StringDecoder.decode("GMjM")
}
