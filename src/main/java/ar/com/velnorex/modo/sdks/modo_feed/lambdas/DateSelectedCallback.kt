/*
 * Converts the picker's millisecond result into an ISO 8601 string for the date handler, then
 * hides the picker.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.millisecondsToIso8601

/**
 * Function that handles the selected date.
 */
class DateSelectedCallback(
    private val onDateSelected: (String) -> Unit,
    private val onVisibilityChanged: (Boolean) -> Unit,
) : (Long?) -> Unit {

    override fun invoke(selectedDate: Long?) {
        // A null selection does nothing: no date is reported and the picker stays visible.
        selectedDate?.let { milliseconds ->
            onDateSelected(milliseconds.millisecondsToIso8601())
            // Visibility is cleared only after the date has been delivered.
            onVisibilityChanged(false)
        }
    }
}
