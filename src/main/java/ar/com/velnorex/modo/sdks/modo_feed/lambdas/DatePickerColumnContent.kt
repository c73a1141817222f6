package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable

/**
 * Contenido de la columna: un `DatePicker` ligado al `DatePickerState` dado.
 */
internal class DatePickerColumnContent(private val pickerState: DatePickerState) {
    /**
     * This is declared as a ColumnScope extension, so it can only be invoked inside a column
     * scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        DatePicker(state = pickerState)
    }
}
