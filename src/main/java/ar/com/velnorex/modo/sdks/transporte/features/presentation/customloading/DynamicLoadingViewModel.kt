/*
 * Drives the loading text through a timed sequence exposed as a read-only StateFlow, running in
 * viewModelScope so it stops when the view model is cleared.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DynamicLoadingViewModel : ViewModel() {

    private val _loadingState = MutableStateFlow<LoadingUIState>(LoadingUIState.Initial)
    val loadingState: StateFlow<LoadingUIState> = _loadingState

    /**
     * Flujo de estados que se secuencia según los tiempos.
     */
    fun startLoadingProcess() {
        // Each call launches a new coroutine that sets FirstState again, then SecondState after
        // three seconds.
        viewModelScope.launch {
            _loadingState.value = LoadingUIState.FirstState
            delay(DELAY_TIME)
            _loadingState.value = LoadingUIState.SecondState
        }
    }

    companion object {
        private const val DELAY_TIME = 3000L
    }
}
