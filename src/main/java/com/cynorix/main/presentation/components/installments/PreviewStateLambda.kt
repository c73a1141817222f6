/*
 * When invoked, it writes its fixed index into the shared state, so readers of that state
 * recompose.
 */
package com.cynorix.main.presentation.components.installments

import androidx.compose.runtime.MutableState

class PreviewStateLambda(private val index: Int, private val state: MutableState<Int>) {
    operator fun invoke() {
        state.value = index
    }
}
