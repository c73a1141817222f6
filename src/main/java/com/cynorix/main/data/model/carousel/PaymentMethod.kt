/*
 * Describes one payment option as a mutable Serializable object with a type string, flags for
 * enabled state, insufficient funds and optional CVV, and an optional unsupported reason. The
 * companion exposes type constants whose text StringDecoder produces when the companion is first
 * initialised.
 */
package com.cynorix.main.data.model.carousel

import com.cynorix.main.data.model.qr.PaymentUnsupportedReason
import app.strings.StringDecoder
import java.io.Serializable

open class PaymentMethod : Serializable {
  companion object {
    val CARD = StringDecoder.decode("GzFt")
    val DEBIT = StringDecoder.decode("GzFG")
    val CREDIT = StringDecoder.decode("GzFT")
    val LOAN = StringDecoder.decode("GzFu")
    val ACCOUNT = StringDecoder.decode("GzFZ")
    val SAVINGS = StringDecoder.decode("GzFm")
    val CURRENT = StringDecoder.decode("GzFj")
    val EXTERNAL_SCHEME = StringDecoder.decode("GzFE")
  }

  /**
   * Must be assigned before it is read, because reading an unset lateinit property throws
   * UninitializedPropertyAccessException.
   */
  lateinit var type: String
  var enabled: Boolean = false
  var insufficientFunds: Boolean = false
  /**
   * Null when no reason has been set.
   */
  var unsupportedReason: PaymentUnsupportedReason? = null
  var isCVVOptional: Boolean = false
}
