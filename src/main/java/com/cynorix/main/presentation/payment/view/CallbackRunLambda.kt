package com.cynorix.main.presentation.payment.view

/** Runs provided callback when the lambda is invoked. */
private class CallbackRunLambda(
    private val callback: () -> Unit
) : () -> Unit {
    /**
     * Calls the callback again on every invocation, with no deduplication.
     */
    override fun invoke() {
        callback()
    }
}
