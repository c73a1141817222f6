/*
 * Adapts an untyped one-argument function to a LiveData Observer. On each change it casts the
 * function to accept Any?, so the value must fit the function's real parameter type.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to the wrapped function. */
class ObserverFunctionAdapter2(private val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, *>).invoke(value)
    }

    /**
     * Equality and hashCode depend only on the wrapped function, so an adapter around the same
     * function matches this one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter 
            && function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()

    override val functionDelegate: Function<*>
        get() = function
}
