package com.cynorix.main.presentation.payment.view

/** Invokes the provided callback when the lambda is called. */
private class CallbackRunnerLambda(
    private val callback: () -> Unit
) : () -> Unit {
    /**
     * Runs the callback each time; exceptions from it propagate to the caller.
     */
    override fun invoke() {
        callback()
    }
}
