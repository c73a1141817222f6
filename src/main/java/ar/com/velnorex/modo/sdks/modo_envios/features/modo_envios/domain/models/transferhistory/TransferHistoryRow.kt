/*
 * Describes one history entry: strings for group, contact, feed and type, a timestamp kept as
 * text, and a nested UiFeedRow with display data. Equality and hashing reach into UiFeedRow, so
 * two rows match only when their nested text and amount also match.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory

import app.strings.StringDecoder

data class TransferHistoryRow(
  val groupName: String,
  val contactId: String,
  val timestamp: String,
  val feedId: String,
  val type: String,
  val uiFeedRow: UiFeedRow,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransferHistoryRow) return false

    if (groupName != other.groupName) return false
    if (contactId != other.contactId) return false
    if (timestamp != other.timestamp) return false
    if (feedId != other.feedId) return false
    if (type != other.type) return false
    // Runs after the string checks and descends through UiFeedRow into TextData and
    // TransferHistoryAmount.
    if (uiFeedRow != other.uiFeedRow) return false

    return true
  }

  override fun hashCode(): Int {
    var result = groupName.hashCode()
    result = 31 * result + contactId.hashCode()
    result = 31 * result + timestamp.hashCode()
    result = 31 * result + feedId.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + uiFeedRow.hashCode()
    return result
  }

  override fun toString(): String {
    return StringDecoder.decode("GTij") + groupName + StringDecoder.decode("GTiE") + contactId +
      StringDecoder.decode("GTiD") + timestamp + StringDecoder.decode("GTiM") + feedId +
      StringDecoder.decode("GTiY") + type + StringDecoder.decode("GTiz") + uiFeedRow + ')'
  }
}
