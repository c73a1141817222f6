/*
 * Pairs a card id with a nullable CVV; it has no Gson annotations and does not implement
 * Serializable.
 */
package com.cynorix.main.data.model.cards

import com.cynorix.main.data.model.activityfeed.StringAppendUtils
import app.strings.StringDecoder

data class CVV(
    val cardId: String,
    val cvv: String?
) {
    override fun toString(): String =
        StringAppendUtils.appendWithSuffix(
            StringBuilder(StringDecoder.decode("GzytK")).append(cardId)
                .append(StringDecoder.decode("GzyGf")),
            cvv,
            ')'
        )
}
