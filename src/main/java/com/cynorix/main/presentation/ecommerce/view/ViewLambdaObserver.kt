/*
 * Wraps a lambda as a LiveData observer whose equality and hash code come from the wrapped
 * function, so two wrappers of the same lambda compare equal.
 */
package com.cynorix.main.presentation.ecommerce.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ViewLambdaObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            function == other.functionDelegate
        } else false

    override val functionDelegate = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
