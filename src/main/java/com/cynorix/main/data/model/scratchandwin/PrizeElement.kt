/*
 * Maps one JSON prize entry with Gson. terms_and_conditions is the only nullable field, so an
 * entry may leave it out.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName

data class PrizeElement(
    @SerializedName("id") val id: String,
    @SerializedName("terms_and_conditions") val termsAndConditions: String? = null,
    @SerializedName("config") val config: Config
)
