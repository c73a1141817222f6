/*
 * Holds one section read by Gson: header defaults to null, and data is typed Any, so Gson fills it
 * with generic maps, lists or primitives.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class SectionModelEntity(
    @SerializedName("header")
    val header: HeaderModelEntity? = null,
    @SerializedName("component")
    val component: String,
    @SerializedName("data")
    val data: Any
)
