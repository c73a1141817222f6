/*
 * Gson target for a balance: a numeric "number" value and its "formatted" text.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import com.google.gson.annotations.SerializedName

data class BalanceEntity(
    @SerializedName("number") val number: Double,
    @SerializedName("formatted") val formatted: String
)
