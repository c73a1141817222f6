/*
 * Challenge id and type, mapped by Gson from the JSON "id" and "type" keys.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName

data class ChallengeRequiredData(
    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: String
)
