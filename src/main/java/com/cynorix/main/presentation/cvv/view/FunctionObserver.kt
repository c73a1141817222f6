/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that hands each emitted value to
 * the function. Equality and hash code follow the wrapped function, so two wrappers of one
 * function compare equal.
 */
package com.cynorix.main.presentation.cvv.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {
   override fun onChanged(value: Any?) {
       // Unchecked cast: a value of the wrong type fails only where the function uses it.
       @Suppress("UNCHECKED_CAST")
       (function as Function1<Any?, Unit>).invoke(value)
   }

   override fun equals(other: Any?): Boolean {
       if (other is Observer<*> && other is FunctionAdapter) {
           return function == other.getFunctionDelegate()
       }
       return false
   }

   override fun hashCode() = function.hashCode()

   override fun getFunctionDelegate(): Function<*> = function
}
