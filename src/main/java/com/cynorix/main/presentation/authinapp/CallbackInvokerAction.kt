/*
 * Wraps a callback as a function object; each invoke calls it once.
 */
package com.cynorix.main.presentation.authinapp

class CallbackInvokerAction(
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
