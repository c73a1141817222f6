/*
 * Header with a required title and an optional right-side element that is null by default.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class HeaderModel(
    val title: String,
    val right: HeaderRight? = null
)
