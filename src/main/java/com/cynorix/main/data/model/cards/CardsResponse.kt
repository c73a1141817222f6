/*
 * Holds the card list that Gson fills from the "cards" field; toString puts decoded text before
 * it.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

internal data class CardsResponse(
  @SerializedName("cards") val cards: List<CardsCard>
) {
  override fun toString(): String {
    return "${StringDecoder.decode("Gzyty")}$cards)"
  }
}
