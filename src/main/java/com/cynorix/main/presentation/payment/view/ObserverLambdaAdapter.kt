/*
 * Lets any one-argument function observe LiveData. Each emitted value is passed to the function
 * after an unchecked cast, so a mismatched value type fails when it is invoked.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to the wrapped function. */
class ObserverLambdaAdapter(private val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    /**
     * Two adapters are equal when they share the wrapped function, which keeps equality consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()

    override val functionDelegate: Function<*>
        get() = function
}
