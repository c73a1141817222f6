/*
 * Debounces search input. Each change stores the new text and replaces the running
 * SearchDelayTimer with a fresh one bound to the pending flag.
 */
package ar.com.velnorex.modo.sdks.design_system.giphy

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.design_system.components.giphy.SearchDelayTimer

/** Updates the search query and restarts the debounce timer. */
class SearchQueryChangeHandler(
    private val query: MutableState<String>,
    private val searchTimer: MutableState<CountDownTimer?>,
    private val pending: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        query.value = text
        // Cancelling first keeps only the newest timer running, so earlier timers cannot fire for
        // stale text.
        searchTimer.value?.cancel()
        searchTimer.value = SearchDelayTimer(text, pending).start()
    }
}
