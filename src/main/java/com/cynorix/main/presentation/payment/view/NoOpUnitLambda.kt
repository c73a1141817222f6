package com.cynorix.main.presentation.payment.view

/** Callback that does nothing. */
private object NoOpUnitLambda : () -> Unit {
    /**
     * One shared instance, usable wherever a callback parameter is required.
     */
    override fun invoke() {
        // Intentionally empty.
    }
}
