package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.unit.IntOffset

/** Forwards the offset to the provided callback. */
private class IntOffsetCallbackLambda(
    private val callback: (IntOffset) -> Unit
) : (IntOffset) -> Unit {
    /**
     * Passes each offset straight through, unmodified, once per invocation.
     */
    override fun invoke(value: IntOffset) {
        callback(value)
    }
}
