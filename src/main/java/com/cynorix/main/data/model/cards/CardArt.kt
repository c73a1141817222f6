/*
 * Carries two nullable flags, active and force, that Gson reads from JSON; toString appends each
 * flag directly, so a missing flag shows as the text null.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder
import java.io.Serializable

data class CardArt(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("force")
    val force: Boolean?
) : Serializable {
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("Gzytv")).append(active).append(StringDecoder.decode("Gzytr"))
            .append(force).append(')').toString()
}
