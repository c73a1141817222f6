/*
 * Callback that does nothing, usable wherever a no-argument action is required.
 */
package com.cynorix.main.presentation.payment.view

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
