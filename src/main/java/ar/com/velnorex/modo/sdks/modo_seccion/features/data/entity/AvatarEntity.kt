/*
 * Gson model of an avatar: a component name plus untyped data.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

internal data class AvatarEntity (
    @SerializedName("component") val component: String,
    @SerializedName("data") val data: Any,
)
