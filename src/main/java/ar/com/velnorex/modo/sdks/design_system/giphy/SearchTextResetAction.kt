/*
 * Resets the search by writing one fixed decoded string into both the query and results states, so
 * the two stay equal.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import androidx.compose.runtime.MutableState
import app.strings.StringDecoder

/** Sets both states to the same fixed text. */
class SearchTextResetAction(
    private val query: MutableState<String>,
    private val results: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Decoded once so that both states receive the same value.
        val text = StringDecoder.decode("GtsZ")
        query.value = text
        results.value = text
    }
}
