/*
 * Holds two available-credit amounts as strings, filled by Gson from the annotated JSON keys and
 * nested inside CardDetails.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.activityfeed.StringAppendUtils
import app.strings.StringDecoder
import java.io.Serializable

data class Availables(
    @SerializedName("available_purchase_credit")
    val availablePurchaseCredit: String,
    @SerializedName("available_instalments_purchase_credit")
    val availableInstalmentsPurchaseCredit: String
) : Serializable {
    /**
     * The prefix, the first amount and a separator go into the builder before appendWithSuffix
     * adds the second amount and ')'.
     */
    override fun toString(): String =
        StringAppendUtils.appendWithSuffix(
            StringBuilder(StringDecoder.decode("GzyZ")).append(availablePurchaseCredit)
                .append(StringDecoder.decode("Gzym")),
            availableInstalmentsPurchaseCredit,
            ')'
        )
}
