/*
 * Acts as a callback that forwards each new start date string to fromDateChange, together with the
 * start date state.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.fromDateChange

class FromDateChangeHandler(private val startDateState: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(date: String) {
        fromDateChange(startDateState, date)
    }
}
