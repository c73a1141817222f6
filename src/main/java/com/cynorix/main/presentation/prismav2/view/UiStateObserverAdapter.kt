package com.cynorix.main.presentation.prismav2.view

import androidx.lifecycle.Observer

// Wrapper class to adapt the lambda to the Observer<Any?> interface
class UiStateObserverAdapter(private val handler: UiStateHandler) : Observer<Any?> {
    /**
     * Passes each value unchanged; the handler expects a UiState.
     */
    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }
}
