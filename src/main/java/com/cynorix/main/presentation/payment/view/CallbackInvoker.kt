/*
 * Adapts a stored no-argument lambda to Function0, forwarding each invoke to it.
 */
package com.cynorix.main.presentation.payment.view

class CallbackInvoker(
    val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
