/*
 * Pairs a row's text with its amount. Equality, hashing and toString each delegate to the two
 * nested objects, so changing either nested class's equals or hashCode changes how UiFeedRow
 * compares.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory

import app.strings.StringDecoder

data class UiFeedRow(val textData: TextData, val transferHistoryAmount: TransferHistoryAmount) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UiFeedRow) return false

    if (textData != other.textData) return false
    if (transferHistoryAmount != other.transferHistoryAmount) return false

    return true
  }

  override fun hashCode(): Int {
    var result = textData.hashCode()
    result = 31 * result + transferHistoryAmount.hashCode()
    return result
  }

  override fun toString(): String {
    return StringDecoder.decode("GTiS") + textData + StringDecoder.decode("GTio") + transferHistoryAmount + ')'
  }
}
