/*
 * A single shared no-argument action that does nothing, for places that need a callback with no
 * effect.
 */
package com.cynorix.main.presentation.payment.view

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
