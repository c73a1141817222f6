/*
 * Wraps the cards that Gson reads from a JSON "cards" array.
 */
package com.lorriria.sdk.nfc.restricted.data.model.cards

import com.google.gson.annotations.SerializedName

data class CardList(@SerializedName("cards") val cards: List<Card>)
