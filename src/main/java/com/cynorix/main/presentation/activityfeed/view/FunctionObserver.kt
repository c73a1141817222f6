/*
 * Wraps a UiStateHandler as a LiveData Observer whose identity is the handler itself.
 */
package com.cynorix.main.presentation.activityfeed.view

import androidx.lifecycle.Observer
import com.cynorix.main.presentation.model.UiState
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every value to a UiStateHandler
class FunctionObserver<T>(private val handler: UiStateHandler) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        // A non-null value that is not a UiState throws ClassCastException here; null is passed
        // through to the handler.
        handler.invoke(value as UiState<*>?)
    }

    override fun getFunctionDelegate(): Function<*> = handler

    /**
     * Equal to any observer that exposes the same handler as its function delegate, and hashes the
     * same. So two wrappers around one handler stand in for each other.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> this.handler == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }
}
