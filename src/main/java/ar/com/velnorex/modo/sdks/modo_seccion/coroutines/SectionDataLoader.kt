/*
 * Runs one load of the section screen. The view model's state flow goes to Loading, then the use
 * case fetches the data, and the state ends as Success or Error, with a matching analytics event
 * sent first.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.coroutines

import ar.com.velnorex.modo.sdks.modo_seccion.analytics.AnalyticsEvents
import ar.com.velnorex.modo.sdks.modo_seccion.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_seccion.commons.UiState
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

internal class SectionDataLoader(
    private val viewModel: SectionModoViewModel,
) {
    suspend fun loadSectionData() {
        // Loading is set before the fetch so that observers see progress while the use case call
        // suspends.
        viewModel._sectionModoStateFlow.value = UiState.Loading()
        val result = viewModel.useCase.getSectionModo()
        if (result.isSuccessful) {
            AnalyticsHelper.sendEvent(AnalyticsEvents.MODO_SECTION_HOME_VIEWED.rawValue)
            viewModel._sectionModoStateFlow.value = UiState.Success(result.response!!)
        } else {
            AnalyticsHelper.sendEvent(AnalyticsEvents.MODO_SECTION_HOME_ERROR.rawValue)
            viewModel._sectionModoStateFlow.value = UiState.Error
        }
    }
}
