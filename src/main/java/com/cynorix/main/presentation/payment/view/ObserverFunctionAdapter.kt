/*
 * Wraps a one-argument function as a lifecycle Observer. Equality and hash code are taken from the
 * wrapped function, so two adapters around the same function compare equal and can replace each
 * other when an observer is removed.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any, Unit>) : Observer<Any>, FunctionAdapter {
    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisFun: Any? = if (other is Observer<*> && other is FunctionAdapter) other.functionDelegate else null
        return function == thisFun
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
