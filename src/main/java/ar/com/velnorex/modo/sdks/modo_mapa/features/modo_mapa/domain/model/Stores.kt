/*
 * Wraps a list of Store values in a single data class.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

data class Stores(
    val stores: List<Store>
)
