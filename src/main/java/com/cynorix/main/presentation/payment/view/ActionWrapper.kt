/*
 * Adapts a no-argument action into a function object that runs it.
 */
package com.cynorix.main.presentation.payment.view

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
