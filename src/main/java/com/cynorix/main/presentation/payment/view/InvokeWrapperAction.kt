/*
 * Wraps a function as a function object; each invoke calls the wrapped action once.
 */
package com.cynorix.main.presentation.payment.view

private class InvokeWrapperAction(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action()
    }

}
