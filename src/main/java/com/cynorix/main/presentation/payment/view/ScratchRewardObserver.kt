/*
 * Wraps a ScratchRewardStateHandler as a typed UiState Observer. Equality and hash are based on
 * the handler, so observers built around the same handler compare equal, and each emitted state
 * goes straight to the handler.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.Observer
import com.cynorix.main.presentation.model.UiState
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to the scratch reward state handler. */
class ScratchRewardObserver(private val handler: ScratchRewardStateHandler) : Observer<UiState<*>>, FunctionAdapter {
    override fun onChanged(value: UiState<*>) {
        handler(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && handler == other.functionDelegate
    }

    override fun hashCode(): Int = handler.hashCode()

    override val functionDelegate: Function<*>
        get() = handler
}
