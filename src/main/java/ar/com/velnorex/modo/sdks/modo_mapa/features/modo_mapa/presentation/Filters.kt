/*
 * Holds the user's chosen filter values: promo days, at most one category, and selected banks.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category

/**
 * Defaults mean no filter is applied.
 */
internal data class Filters(
    val daysOfPromo: List<String> = emptyList(),
    val category: Category? = null,
    val selectedBanks: List<String> = emptyList(),
)
