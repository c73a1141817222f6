/*
 * Pairs a component name string with the navbar data that Gson reads from the "data" key.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class TopNavbarDataEntity(
    @SerializedName("component") val component: String,
    @SerializedName("data") val data: NavbarDataEntity
)
