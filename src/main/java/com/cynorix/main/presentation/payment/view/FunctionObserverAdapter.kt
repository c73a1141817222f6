/*
 * Adapts a one-argument function to a LiveData Observer and forwards each changed value to it.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        delegate(value)
    }

    override val functionDelegate: Function<*>
        get() = delegate

    /**
     * Two adapters are equal when they wrap the same function. This lets a fresh adapter around
     * the same lambda match an already registered one, and hashCode follows the delegate to keep
     * that consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            delegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
