/*
 * Groups a top navbar with the list of section models shown beneath it.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model

data class SectionModo(
    val navbar: TopNavbar,
    val sections: List<SectionModel>,
)
