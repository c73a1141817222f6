/*
 * Section header from JSON, with a required title and an optional right-side element.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class HeaderModelEntity(
    @SerializedName("title") val title: String,
    @SerializedName("right") val right: HeaderRightEntity? = null
)
