/*
 * Immutable UI state for the filter screen: loading flag, loaded categories and banks, current
 * filter choices, and separate error indicators for general and bank failures.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Bank
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category

/**
 * Every field has a default, so FilterViewState() gives an idle, empty, error-free state.
 */
internal data class FilterViewState(
    val isLoadingCategories: Boolean = false,
    val categories: List<Category> = emptyList(),
    val banks: List<Bank> = emptyList(),
    val filters: Filters = Filters(),
    val error: String? = null,
    val banksError: Boolean = false,
)
