/*
 * Carries an optional currency symbol and minimum amount, both null by default. toString joins
 * decoded text with both values and prints "null" for a missing one.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException
import app.strings.StringDecoder

data class MinimumAmountException(val currencySymbol: String? = null, val minimumAmount: String? = null) :
  NetworkException() {
  override fun toString(): String {
    return "${StringDecoder.decode("Gz3e")}$currencySymbol${StringDecoder.decode("Gz3g")}$minimumAmount)"
  }
}
