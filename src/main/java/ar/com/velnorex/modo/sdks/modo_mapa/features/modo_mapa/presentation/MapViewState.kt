/*
 * Immutable map screen state holding loading, promo-filter and filter-panel flags, an optional
 * error message, the loaded stores and categories, and the user location, which stays null until
 * one is known.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import com.google.android.gms.maps.model.LatLng

data class MapViewState(
    val isLoadingStores: Boolean = false,
    val isPromoFilterActive: Boolean = false,
    val isFiltersOpen: Boolean = false,
    val error: String? = null,
    val stores: List<Store> = emptyList(),
    val categories: List<Category> = emptyList(),
    val userLocation: LatLng? = null,
)
