/*
 * Restricts the picker to dates and years that are not in the future, checking against the device
 * clock on every call.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
object PastOrPresentSelectableDates : SelectableDates {

    /**
     * Any instant up to and including the current millisecond passes, so later days are disabled.
     */
    override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis <= System.currentTimeMillis()

    /**
     * The current year and earlier years stay selectable.
     */
    override fun isSelectableYear(year: Int): Boolean = year <= LocalDate.now().year
}
