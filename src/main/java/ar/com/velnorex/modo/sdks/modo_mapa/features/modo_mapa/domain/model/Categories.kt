/*
 * Wraps a list of domain Category models as one value.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

internal data class Categories(
    val categories: List<Category>
)
