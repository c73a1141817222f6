/*
 * Acts as a callback that forwards each new end date string to toDateChange, together with the end
 * date state.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedfilters

import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.toDateChange

class ToDateChangeHandler(private val endDateState: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(date: String) {
        toDateChange(endDateState, date)
    }
}
