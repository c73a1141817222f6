/*
 * Click callback that flips the expanded flag, then passes it, together with the code flag and the
 * code string, to codeToShow.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.codeToShow

internal class ToggleCodeAction(
    private val expandedState: MutableState<Boolean>,
    private val codeState: MutableState<Boolean>,
    private val code: String
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value

        // Runs after the flip, so it sees the new expanded value.
        expandedState.codeToShow(codeState, code)
    }
}
