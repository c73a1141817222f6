package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

/**
 * Data for the navbar view.
 */
data class TopNavbar(
    val data: TopNavbarData,
    val button: ButtonData? = null,
)
