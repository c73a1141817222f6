/*
 * Holds four optional resource ids, for a card's bank logo, combined background, icon and scheme
 * logo, which Gson reads or writes under the annotated keys.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class CardResourceIds(
    @SerializedName("bank_logo_resource_id")
    val bankLogoResourceId: String?,

    @SerializedName("card_background_combined_resource_id")
    val cardBackgroundCombinedResourceId: String?,

    @SerializedName("card_icon_resource_id")
    val cardIconResourceId: String?,

    @SerializedName("scheme_logo_resource_id")
    val schemeLogoResourceId: String?
) {
    /**
     * Each of the four ids follows its decoded label in declaration order, any null id is appended
     * as the text null, and one closing parenthesis ends the text.
     */
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCZtG"))
        append(bankLogoResourceId)
        append(StringDecoder.decode("GCZtT"))
        append(cardBackgroundCombinedResourceId)
        append(StringDecoder.decode("GCZtu"))
        append(cardIconResourceId)
        append(StringDecoder.decode("GCZtZ"))
        append(schemeLogoResourceId)
        append(')')
    }
}
