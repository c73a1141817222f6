/*
 * Holds the state of a store map screen as separate state flows and keeps the store query in step
 * with the user's actions. On creation it resolves the user's location, falling back to a fixed
 * coordinate, then derives region boundaries around that point and loads stores. Each filter,
 * search, promo toggle or region change first rewrites the StoresBody held in mapParams and then
 * launches getStores with its current value. As a result, each query carries every filter set so
 * far. The selected store and the sheet status are linked, because collapsing the sheet clears the
 * selection.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.RegionBoundary
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.StoresBody
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetLocationUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetStoresUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEventName
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEvents
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.ErrorToastConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.calculateRegionBoundaries
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MapViewModel(
    private val getStoresUseCase: GetStoresUseCase,
    private val getLocationUseCase: GetLocationUseCase,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * Single screen state, changed only through copies so that fields a caller does not set keep
     * their previous values.
     */
    private val _uiState = MutableStateFlow(MapViewState())
    val uiState = _uiState.asStateFlow()

    private val _selectedStore = MutableStateFlow<Store?>(null)
    val selectedStore = _selectedStore.asStateFlow()

    private val _persistentSheetStatus = MutableStateFlow(PersistentSheetConstants.COLLAPSE)
    val persistentSheetStatus = _persistentSheetStatus.asStateFlow()

    private val _searchValue = MutableStateFlow(StringDecoder.decode("GDPn"))
    val searchValue = _searchValue.asStateFlow()

    private val _showErrorToast = MutableStateFlow(false)
    val showErrorToast = _showErrorToast.asStateFlow()

    private val _typeErrorToast = MutableStateFlow<ErrorToastConstants?>(null)
    val typeErrorToast = _typeErrorToast.asStateFlow()

    /**
     * Set to true by fetchUserLocation, and set back to false by getLocation when it applies a
     * location.
     */
    private val _updateLocationView = MutableStateFlow(false)
    val updateLocationView = _updateLocationView.asStateFlow()

    /**
     * Initial query region, used until getLocation replaces it with boundaries computed around the
     * user.
     */
    private val regionBoundaryDefault = RegionBoundary(
        -34.55134842418118,
        -58.46159288940431,
        -34.66381349466364,
        -58.324607110595714
    )
    private val _mapParams = MutableStateFlow(StoresBody(boundaries = regionBoundaryDefault))
    val mapParams = _mapParams.asStateFlow()

    init {
        viewModelScope.launch {
            getLocation()
        }
    }

    private fun changeUpdateLocationView(value: Boolean) {
        _updateLocationView.value = value
    }

    /**
     * Runs at init and from fetchUserLocation. A failed or null location result falls back to the
     * fixed coordinate. Boundaries are computed around that point with 1000.0 and written into
     * mapParams before getStores reads mapParams.value, so the fetch uses the new region.
     */
    suspend fun getLocation() {
        try {
            val location = getLocationUseCase().getOrNull()
            val userLocation =
                location?.let { LatLng(it.latitude, it.longitude) } ?: LatLng(-34.6037, -58.3816)
            val boundaries = calculateRegionBoundaries(userLocation, 1000.0)
            changeUpdateLocationView(false)
            _uiState.update { it.copy(userLocation = userLocation, isLoading = false) }
            _mapParams.update { it.copy(boundaries = boundaries) }
            getStores(mapParams.value)
        } catch (e: Exception) {
            Log.e(StringDecoder.decode("GDPP"), StringDecoder.decode("GDPl"), e)
            val defaultLocation = LatLng(-34.6037, -58.3816)
            _uiState.update {
                it.copy(
                    errorMessage = e.message,
                    userLocation = defaultLocation
                )
            }
        }
    }

    // Function to fetch stores
    suspend fun getStores(mapParams: StoresBody) {
        // Clears any visible toast before the request, so an empty-result toast from an earlier
        // query does not stay visible for this one.
        _uiState.value = _uiState.value.copy(isLoading = true)
        _showErrorToast.value = false
        val resultPair = getStoresUseCase(mapParams)
        // On success, a null response keeps the previous store list, while a non-null list, even
        // an empty one, replaces it.
        if (resultPair.isSuccessful) {
            _uiState.update {
                it.copy(
                    stores = resultPair.response?.stores ?: uiState.value.stores,
                    isLoading = false,
                    errorMessage = null
                )
            }
            // An empty list raises the EMPTY_STORES toast and sends the analytics event. A null
            // response does neither.
            if (resultPair.response?.stores?.isEmpty() == true) {
                _typeErrorToast.value = ErrorToastConstants.EMPTY_STORES
                _showErrorToast.value = true
                AmplitudeEvents.sendEvent(analyticsManager, AmplitudeEventName.STORES_EMPTY.eventName)
            }
        } else {
            Log.e(
                StringDecoder.decode("GDP1"),
                StringDecoder.decode("GDP4") + resultPair.error
            )
            // On failure the previous stores stay on screen, and only the error text and loading
            // flag change.
            _uiState.update { it.copy(errorMessage = resultPair.error, isLoading = false) }
        }

    }

    /**
     * **Resets the selected store and collapses the sheet.**
     */
    private fun resetSelectedStore() {
        // updateSheetStatus returns early when the sheet is already collapsed, so the selection is
        // cleared explicitly here for that case.
        updateSelectedStore(null)
        updateSheetStatus(PersistentSheetConstants.COLLAPSE)
    }

    /**
     * **Fetches the user's location and updates the UI.**
     */
    fun fetchUserLocation() {
        viewModelScope.launch {
            getLocation()
        }
        // Marks a location refresh as requested, and getLocation clears the flag once it applies
        // the location.
        changeUpdateLocationView(true)
    }

    /**
     * **Updates the filters for the map.**
     *
     * @param category The category to filter by.
     */
    fun updateFilters(
        category: Category?,
        daysOfPromo: List<String>,
        newBanks: List<String>
    ) {
        // A category id of 0 becomes null, so both id 0 and a null category remove the category
        // filter, while an id of 3 is sent as 3. Days and banks replace the previous lists rather
        // than being merged.
        _mapParams.update { it.copy(category = category?.id.takeIf { it != 0 }, days = daysOfPromo, banks = newBanks) }
        viewModelScope.launch {
            getStores(_mapParams.value)
        }
    }

    /**
     * **Updates whether the filters panel is open.**
     */
    fun updateIsFiltersOpen(value: Boolean) {
        // Opening or closing the filters panel first clears the selection and collapses the sheet.
        resetSelectedStore()
        _uiState.update { it.copy(isFiltersOpen = value) }
    }

    /**
     * **Toggles the promo filter and reloads the stores.**
     */
    fun updateIsPromoFilterActive() {
        // Read from the current state before any update, so each call flips the flag, and the
        // state and mapParams.hasPromo receive the same value.
        val newValue = !uiState.value.isPromoFilterActive
        resetSelectedStore()
        _uiState.update { it.copy(isPromoFilterActive = newValue) }
        _mapParams.update { it.copy(hasPromo = newValue) }
        viewModelScope.launch {
            getStores(_mapParams.value)
        }
        // Reads mapParams after the update above, so the event carries the new hasPromo value. It
        // is sent without waiting for the launched fetch.
        AmplitudeEvents.sendFilterEvent(analyticsManager, mapParams.value)
    }

    /**
     * **Updates the map's region boundaries.**
     *
     * @param newBoundaries The new region boundaries.
     */
    fun updateRegionBoundary(newBoundaries: RegionBoundary) {
        // Solo actualiza si hay un cambio real.
        if (_mapParams.value.boundaries != newBoundaries) {
            _mapParams.update { it.copy(boundaries = newBoundaries) }
        }
        viewModelScope.launch {
            getStores(_mapParams.value)
        }
    }

    /**
     * **Updates the search value.**
     *
     * @param value The new search value.
     */
    fun updateSearchValue(value: String) {
        _searchValue.value = value
        // The text goes to searchValue for the UI and to searchQuery for the request, and each
        // call launches its own fetch.
        _mapParams.update { it.copy(searchQuery = value) }
        viewModelScope.launch {
            getStores(_mapParams.value)
        }
        // Sent right after the fetch is launched, so it carries the new searchQuery but does not
        // reflect the fetch result.
        AmplitudeEvents.sendFilterEvent(analyticsManager, mapParams.value)
    }
    /**
     * **Updates the selected store.**
     *
     * @param store The new selected store.
     */
    fun updateSelectedStore(store: Store?) {
        _selectedStore.value = store
    }

    /**
     * **Updates the status of the persistent sheet.**
     *
     * @param status The new status of the persistent sheet.
     */
    fun updateSheetStatus(status: PersistentSheetConstants) {
        // A repeated status is ignored. Moving to COLLAPSE clears the selected store, while any
        // other status keeps it.
        if (_persistentSheetStatus.value == status) return
        _persistentSheetStatus.value = status
        if (_persistentSheetStatus.value == PersistentSheetConstants.COLLAPSE) {
            updateSelectedStore(null)
        }
    }

    /**
     * **Updates the visibility of the error toast.**
     *
     * @param show Whether to show the error toast.
     */
    fun updateShowErrorToast(show: Boolean) {
        // Lets the UI hide the toast after showing it. getStores also resets this flag to false
        // before each request.
        _showErrorToast.value = show
    }

    /**
     * **Updates the type of the error toast.**
     *
     * @param type The type of the error toast.
     */
    fun updateTypeErrorToast(type: ErrorToastConstants) {
        _typeErrorToast.value = type
    }
}
