/*
 * Holds the section's UI state in one state flow and starts all work in viewModelScope by handing
 * itself to coroutine block objects: an events collector at construction, a data loader per load
 * request and a reaction sender per reaction.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.modo_seccion.commons.UiState
import ar.com.velnorex.modo.sdks.modo_seccion.coroutines.NotifierEventsCollector
import ar.com.velnorex.modo.sdks.modo_seccion.coroutines.ReactionSender
import ar.com.velnorex.modo.sdks.modo_seccion.coroutines.SectionDataLoader
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.usecases.SectionModoRepositoryUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SectionModoViewModel(
    private val useCase: SectionModoRepositoryUseCase,
    private val notifier: InternalNotifications
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state before any load runs.
     */
    private val _sectionModoStateFlow: MutableStateFlow<UiState<SectionModo>> =
        MutableStateFlow(UiState.Loading())
    val sectionModoStateFlow: StateFlow<UiState<SectionModo>> = _sectionModoStateFlow

    init {
        // Launched once per instance and cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(block = NotifierEventsCollector(this))
    }

    /**
     * Each call launches a new loader; the returned Job lets callers wait for or cancel that load.
     */
    fun getSectionModoData(): Job = viewModelScope.launch(block = SectionDataLoader(this))

    fun reactionFeedActivity(
        reactionRequest: ReactionRequest
    ) {
        // Fire-and-forget: no Job is returned, so callers cannot wait for or cancel the send.
        viewModelScope.launch(block = ReactionSender(this, reactionRequest))
    }
}
