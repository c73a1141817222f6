/*
 * Function object that runs the wrapped callback each time it is invoked and adds nothing else.
 */
package com.cynorix.main.presentation.payment.view

class InvokeCallbackAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
