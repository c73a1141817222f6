/*
 * Wraps the top navbar data with an optional button, which defaults to null when built without
 * one.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class TopNavbarEntity(
    @SerializedName("data") val data: TopNavbarDataEntity,
    @SerializedName("button") val button: ButtonDataEntity? = null
)
