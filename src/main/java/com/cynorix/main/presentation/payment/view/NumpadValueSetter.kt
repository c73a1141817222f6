/*
 * Writes each numpad string into a MutableState, so any composable reading that state recomposes.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.MutableState

internal class NumpadValueSetter(private val valueState: MutableState<String>) : (String) -> Unit {
    override fun invoke(t: String) {
        valueState.value = t
    }
}
