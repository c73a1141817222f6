/*
 * Composes a confirm button for a date picker.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import android.content.Context
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Botón de confirmación: reenvía `selectedDateMillis` a `onDateSelected` y
 * luego invoca `onDismiss`.
 */
internal class DatePickerButton(
    private val onDateSelected: (Long?) -> Unit,
    private val pickerState: DatePickerState,
    private val onDismiss: () -> Unit,
    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = {
                onDateSelected(pickerState.selectedDateMillis)
                onDismiss()
            },
            content = { NativeFunctions(context) },
        )
    }
}
