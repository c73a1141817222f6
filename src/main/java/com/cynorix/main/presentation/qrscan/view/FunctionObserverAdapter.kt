/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it, with equality and hash
 * code taken from the wrapped function.
 */
package com.cynorix.main.presentation.qrscan.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        delegate(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when its function delegate equals
        // this one's, so two adapters over the same lambda compare equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            delegate == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: Function<*>
        get() = delegate

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
