/*
 * Pairs a component identifier string with the navbar data it carries.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class TopNavbarData(
    val component: String,
    val data: NavbarData,
)
