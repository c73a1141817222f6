/*
 * Function object that passes each IntOffset it receives straight to the wrapped callback.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.unit.IntOffset

class OffsetChangeListener(private val callback: (IntOffset) -> Unit) :
    Function1<IntOffset, Unit> {
    override fun invoke(value: IntOffset) {
        callback(value)
    }
}
