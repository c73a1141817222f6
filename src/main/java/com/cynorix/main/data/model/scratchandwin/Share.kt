/*
 * All three fields are nullable, so a JSON object that lacks image, background or text still maps.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName

data class Share(
    @SerializedName("image") val image: String?,
    @SerializedName("background") val background: String?,
    @SerializedName("text") val text: String?,
)
