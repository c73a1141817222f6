/*
 * Pairs a required phone number with a required device formatted name, using Gson field names.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity

import com.google.gson.annotations.SerializedName

data class PrimaryKeyPair constructor(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("deviceFormattedName")
    val deviceFormattedName: String
)
