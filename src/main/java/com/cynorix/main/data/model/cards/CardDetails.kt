/*
 * Groups the Dates, Availables and Balances objects that Gson builds from the nested JSON objects
 * under the annotated keys.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder
import java.io.Serializable

data class CardDetails(
    @SerializedName("dates")
    val dates: Dates,
    @SerializedName("availables")
    val availables: Availables,
    @SerializedName("balances")
    val balances: Balances
) : Serializable {
    /**
     * Each nested object's own toString supplies its part of the text.
     */
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("Gzytn")).append(dates).append(StringDecoder.decode("Gzytq"))
            .append(availables).append(StringDecoder.decode("GzytP")).append(balances).append(')').toString()
}
