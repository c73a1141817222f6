/*
 * Holds the "closing_date" string from JSON as a Serializable value; toString adds a decoded
 * prefix before it.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder
import java.io.Serializable

internal data class Dates(
  @SerializedName("closing_date") val closingDate: String
): Serializable {
  override fun toString(): String {
    return "${StringDecoder.decode("Gzytu")}$closingDate)"
  }
}
