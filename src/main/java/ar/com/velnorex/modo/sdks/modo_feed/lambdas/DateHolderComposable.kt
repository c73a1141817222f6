/*
 * Stores the arguments for `DateHolder` so the call can be kept as a value and composed later.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.DateHolder

/**
 * Recompone `DateHolder` con los parámetros capturados.
 */
internal class DateHolderComposable(
    private val onDateSelected: (Long?) -> Unit,
    private val title: String,
    private val label: String,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // `onDateSelected` takes a nullable millisecond value. A null must be handled by the
        // caller, because this class forwards it unchanged.
        DateHolder(
            onDateSelected = onDateSelected,
            title = title,
            label = label,
            themeProvider = themeProvider,
        )
    }
}
