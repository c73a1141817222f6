/*
 * Holds the request body for the result endpoint; Gson writes the fields as id and result.
 */
package ar.com.velnorex.modo.sdks.challenge.features.data.model

import com.google.gson.annotations.SerializedName

internal data class RegisterChallengeRequest(
    @SerializedName("id") val id: String,
    @SerializedName("result") val result: String
)
