/*
 * Forwards the date-change handler, visibility flag and close handler to the filters date picker
 * when invoked in composition. Because showDatePicker is a plain value captured at construction,
 * showing a visibility change needs a new instance.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.FiltersDatePicker

/**
 * Composable for the filters date picker.
 */
class FiltersDatePickerComposable(
    private val onDateChanged: (String) -> Unit,
    private val showDatePicker: Boolean,
    private val onCloseRequest: (Boolean) -> Unit,
) {

    @Composable
    operator fun invoke() {
        FiltersDatePicker(
            onDateChanged,
            showDatePicker,
            onCloseRequest,
        )
    }
}
