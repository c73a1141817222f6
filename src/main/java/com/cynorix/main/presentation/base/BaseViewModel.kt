/*
 * Holds screen state in a StateFlow that starts at initialState and is replaced whole by
 * updateState, and sends one-off events through a SharedFlow without replay.
 */
package com.cynorix.main.presentation.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

abstract class BaseViewModel<S : Any, E : Any> : ViewModel() {

    private val _uiState = MutableStateFlow(initialState)
    val uiState: StateFlow<S> = _uiState

    /**
     * With no replay and one buffer slot, an event emitted while nobody collects is lost. When the
     * slot is already full, tryEmit returns false and the event is dropped.
     */
    private val _uiEvent = MutableSharedFlow<E>(replay = 0, extraBufferCapacity = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    fun emitUiEvent(uiEvent: E) {
        _uiEvent.tryEmit(uiEvent)
    }

    fun getCurrentUiState(): S {
        return uiState.value ?: initialState
    }

    abstract val initialState: S

    fun updateState(newState: S) {
        _uiState.update { newState }
    }
}
