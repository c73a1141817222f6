package ar.com.velnorex.modo.sdks.design_system.giphy

import androidx.compose.runtime.MutableState

/** Propagates the current query to the target; the received text is ignored. */
class SearchTargetUpdater(
    private val query: MutableState<String>,
    private val target: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Reads query rather than text, so target always mirrors the stored query.
        target.value = query.value
    }
}
