/*
 * Wraps a list of domain Bank models as one value.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

internal data class Banks(
    val banks: List<Bank>
)
