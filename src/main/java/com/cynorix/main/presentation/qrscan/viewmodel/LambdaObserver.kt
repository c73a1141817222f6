package com.cynorix.main.presentation.qrscan.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer wrapper that compares by the underlying lambda reference,
 * enabling proper `observeForever { }.removeObserver` with lambdas.
 */
class LambdaObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    /**
     * Any FunctionAdapter Observer with the same delegate is equal, so a new wrapper around the
     * same lambda removes the registered one.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode() = function.hashCode()
    override fun onChanged(value: T) = function(value)
}
