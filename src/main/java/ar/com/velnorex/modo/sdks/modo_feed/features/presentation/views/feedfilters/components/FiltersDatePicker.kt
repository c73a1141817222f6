/*
 * Shows a Material 3 date picker dialog only while showDatePicker is true, and sends its confirm
 * and dismiss actions back to the caller. FiltersDatePicker wraps the caller's lambdas in
 * DateSelectedCallback and DismissFiltersCallback objects. DatePickerModal passes them to the
 * dialog's confirm button, dismiss button and onDismissRequest, and PastOrPresentSelectableDates
 * limits which dates can be picked. The picker state is created inside DatePickerModal, so it
 * lives only while the dialog is composed.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components

import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import ar.com.velnorex.modo.sdks.modo_feed.lambdas.DatePickerButton
import ar.com.velnorex.modo.sdks.modo_feed.lambdas.DatePickerColumnContent
import ar.com.velnorex.modo.sdks.modo_feed.lambdas.DateSelectedCallback
import ar.com.velnorex.modo.sdks.modo_feed.lambdas.DismissFiltersCallback
import ar.com.velnorex.modo.sdks.modo_feed.lambdas.TextButtonComposable

@Composable
fun FiltersDatePicker(onDateChanged: (Boolean) -> Unit, showDatePicker: Boolean, onCloseRequest: (String) -> Unit) {
    // When the flag is false nothing is composed, so the remembered picker state is dropped and
    // the next opening starts with a fresh state.
    if (showDatePicker) {
        DatePickerModal(
            onDateSelected = remember(onCloseRequest, onDateChanged) {
                // Keying remember on both lambdas keeps the same callback object across
                // recompositions until either lambda changes.
                DateSelectedCallback(onCloseRequest, onDateChanged)
            },
            onDismiss = remember(onDateChanged) { DismissFiltersCallback(onDateChanged) }
        )
    }
}

/**
 * DatePickerModal widget
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModal(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit
) {
    // Get the current context
    val context = LocalContext.current
    // The date picker state
    val state = rememberDatePickerState(selectableDates = PastOrPresentSelectableDates)
    // The date picker dialog
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = DatePickerButton(onDateSelected, state, onDismiss, context),
        dismissButton = TextButtonComposable(onDismiss, context),
        content = DatePickerColumnContent(state)
    )
}
