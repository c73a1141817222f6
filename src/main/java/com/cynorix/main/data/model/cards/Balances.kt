/*
 * Holds a balance and a dollar balance as strings, read by Gson from the annotated keys and nested
 * inside CardDetails.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.activityfeed.StringAppendUtils
import app.strings.StringDecoder
import java.io.Serializable

data class Balances(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("dollar_balance")
    val dollarBalance: String
) : Serializable {
    /**
     * toString follows the Availables pattern, handing the dollar balance and ')' to
     * appendWithSuffix.
     */
    override fun toString(): String =
        StringAppendUtils.appendWithSuffix(
            StringBuilder(StringDecoder.decode("Gzyt8")).append(balance)
                .append(StringDecoder.decode("GzytH")),
            dollarBalance,
            ')'
        )
}
