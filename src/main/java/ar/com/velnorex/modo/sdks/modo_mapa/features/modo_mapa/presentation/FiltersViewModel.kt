/*
 * Holds the state of the map's filter screen and loads the category and bank lists the filters
 * choose from. getCategories and getBanks are suspend functions, so a caller must run them in a
 * coroutine. Each one calls its use case once and writes either the result, or a fallback plus the
 * error, into the single uiState flow. The update functions change only the filters part of that
 * state, and resetFilters clears it. Every write goes through MutableStateFlow.update, so each one
 * is applied to the latest state.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.modo_mapa.compose.ShowBanksFilterEffect
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Banks
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Categories
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Category
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetBanksUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetCategoriesUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.loadDefaultCategories
import app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FiltersViewModel(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getBanksUseCase: GetBanksUseCase,
    val remoteConfig: RemoteConfig
) : ViewModel() {

    /**
     * One flow carries categories, banks, filters and the last error, and it is exposed read-only
     * through uiState.
     */
    private val _uiState = MutableStateFlow(FilterViewState())
    val uiState: StateFlow<FilterViewState> = _uiState.asStateFlow()

    /**
     * Starts false, and no code in this class writes it.
     */
    private val _showBanksFilter = MutableStateFlow(false)
    val showBanksFilter: StateFlow<Boolean> = _showBanksFilter.asStateFlow()

    init {
        viewModelScope.launch {// TODO checkar que onda con esto
            ar.com.velnorex.modo.sdks.modo_mapa.compose.ShowBanksFilterEffect()
        }
    }

    suspend fun getCategories() {
        val responseResult = getCategoriesUseCase.invoke()
        if (responseResult.isSuccessful) {
            // A successful response with a null body, or a null categories list, still gets the
            // default categories rather than an empty state.
            _uiState.update { currentState ->
                val categories = (responseResult.response as Categories?)?.categories
                    ?: loadDefaultCategories()

                currentState.copy(
                    categories = categories,
                    banks = currentState.banks,
                    filters = currentState.filters,
                    error = null
                )
            }
        } else {
            // On failure the default categories replace whatever was loaded. The error is kept in
            // state, and banks and filters stay unchanged.
            Log.e(StringDecoder.decode("GDPA"), StringDecoder.decode("GDPJ") + responseResult.error)
            _uiState.update { currentState ->
                currentState.copy(
                    categories = loadDefaultCategories(), // Fallback a default
                    banks = currentState.banks,
                    filters = currentState.filters,
                    error = responseResult.error
                )
            }
        }
    }

    suspend fun getBanks() {
        val responseResult = getBanksUseCase.invoke()
            if (responseResult.isSuccessful) {
                // A null bank list becomes an empty list. isBancoProvincialAvailable is true only
                // when the response carries no bank list, and false whenever a list arrives, even
                // an empty one.
                _uiState.update { currentState ->
                    currentState.copy(
                        categories = currentState.categories,
                        banks = (responseResult.response as Banks?)?.banks
                            ?: emptyList(),
                        filters = currentState.filters, error = null, isBancoProvincialAvailable = ((responseResult.response as Banks?)?.banks == null)
                    )
                }
            } else {
                Log.e(StringDecoder.decode("GDPk"), StringDecoder.decode("GDPi") + responseResult.error)
                // On failure the previously loaded banks are kept, and the flag is set to true,
                // the same as for a missing list.
                _uiState.update { currentState ->
                    currentState.copy(
                        categories = currentState.categories,
                        banks = currentState.banks,
                        filters = currentState.filters,
                        error = responseResult.error,
                        isBancoProvincialAvailable = true
                    )
                }
            }

    }

    /**
     * Clears days, category and selected banks while keeping the loaded lists and any error.
     */
    fun resetFilters(){
        _uiState.update { currentState ->
            currentState.copy(
                categories = currentState.categories,
                banks = currentState.banks,
                filters = currentState.filters.copy(
                    daysOfPromo = emptyList(),
                    category = null,
                    selectedBanks = emptyList()
                )
            )
        }
    }

    fun updateBanksSelected(banks: List<String>) {
        // List equality compares content in order, so ["a","b"] again is a no-op, while ["b","a"]
        // counts as a change and is written.
        if (banks != uiState.value.filters.selectedBanks) {
            _uiState.update { currentState ->
                currentState.copy(
                    filters = currentState.filters.copy(selectedBanks = banks)
                )
            }
        }
    }

    fun updateCategorySelected(category: Category?) {
        if (category != uiState.value.filters.category) {
            _uiState.update { currentState ->
                val categoryToUse = if (category?.id == 0) null else category

                currentState.copy(
                    filters = currentState.filters.copy(category = categoryToUse)
                )
            }
        }
    }

    fun updateDaysOfPromoSelected(days: List<String>) {
        // Same content-and-order comparison as for banks, which skips writes that would leave the
        // days unchanged.
        if (days != uiState.value.filters.daysOfPromo) {
            _uiState.update { currentState ->
                currentState.copy(
                    filters = currentState.filters.copy(daysOfPromo = days)
                )
            }
        }
    }

}
