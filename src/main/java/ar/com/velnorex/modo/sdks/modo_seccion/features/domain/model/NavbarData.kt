/*
 * Navbar data with a URL and a nullable accessibility label; neither has a default.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class NavbarData(
    val accessibilityLabel: String?,
    val url: String,

    )
