/*
 * Immutable promotion record in which only id, slug and title are required, and every other field
 * may be null.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model

data class Promotion(
    val id: String,
    val slug: String,
    val title: String,
    val cardId: String?,
    val promoValue: Int?,
    val shortDescription: String?,
    val daysOfWeek: String?,
    val promotionsBanks: List<String>?,
)
