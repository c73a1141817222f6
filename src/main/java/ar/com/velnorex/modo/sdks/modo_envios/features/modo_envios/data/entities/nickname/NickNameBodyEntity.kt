/*
 * Request body that Gson serializes as one "nickname" JSON field.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.nickname

import com.google.gson.annotations.SerializedName

data class NickNameBodyEntity(
    @SerializedName("nickname")
    val nickname: String
)
