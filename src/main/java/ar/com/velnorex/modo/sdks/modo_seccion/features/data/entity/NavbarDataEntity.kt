/*
 * Navbar link from JSON, with a required url and a nullable accessibility label.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity

import com.google.gson.annotations.SerializedName

data class NavbarDataEntity(
    @SerializedName("accessibility_label") val accessibilityLabel: String?,
    @SerializedName("url") val url: String
)
