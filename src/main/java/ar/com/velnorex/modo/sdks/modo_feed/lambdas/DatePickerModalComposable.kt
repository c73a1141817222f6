/*
 * Keeps the date-selected and dismiss handlers, so the date picker modal appears when this object
 * is invoked in composition; the selection handler receives a nullable millisecond value.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.DatePickerModal

/**
 * Composable wrapper for the DatePickerModal.
 */
class DatePickerModalComposable(
    private val onDateSelected: (Long?) -> Unit,
    private val onDismiss: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        DatePickerModal(
            onDateSelected,
            onDismiss,
        )
    }
}
