/*
 * Represents an amount split into integer part, decimal part, symbol and sign, all kept as
 * strings, so no number parsing or rounding happens here. Equality and hashing compare the four
 * strings exactly.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory

import app.strings.StringDecoder

data class TransferHistoryAmount(
  val integerPart: String,
  val decimalPart: String,
  val symbol: String,
  val sign: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransferHistoryAmount) return false

    if (integerPart != other.integerPart) return false
    if (decimalPart != other.decimalPart) return false
    if (symbol != other.symbol) return false
    if (sign != other.sign) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the fields in the same order equals checks them, so equal amounts always hash
    // alike, while "10" and "010" count as different.
    var result = integerPart.hashCode()
    result = 31 * result + decimalPart.hashCode()
    result = 31 * result + symbol.hashCode()
    result = 31 * result + sign.hashCode()
    return result
  }

  override fun toString(): String {
    return StringDecoder.decode("GTid") + integerPart + StringDecoder.decode("GTiI") + decimalPart +
      StringDecoder.decode("GTiv") + symbol + StringDecoder.decode("GTir") + sign + ')'
  }
}
