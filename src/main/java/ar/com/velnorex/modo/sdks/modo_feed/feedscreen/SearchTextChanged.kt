package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.runtime.MutableState

/**
 * Each change replaces the whole query with no trimming or filtering.
 */
internal class SearchTextChanged(private val queryState: MutableState<String>) : (String) -> Unit {
    // Writes the new text into the search box's remembered state
    override fun invoke(value: String) {
        queryState.value = value
    }
}
