/*
 * Immutable domain bank record with seven non-null fields, where onHubList is the only Boolean.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

internal data class Bank(
    val id: String,
    val name: String,
    val image: String,
    val promotionUrl: String,
    val bcraCode: String,
    val hubBankId: String,
    val onHubList: Boolean
)
