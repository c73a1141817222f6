/*
 * Stores the arguments for `DateHolderContainer`, including a separate clear callback, so the call
 * can be composed later.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.DateHolderContainer

/**
 * Recompone `DateHolderContainer` con los parámetros capturados.
 */
internal class DateHolderContainerComposable(
    private val onDateSelected: (Long?) -> Unit,
    private val onClear: (Long?) -> Unit,
    private val title: String,
    private val label: String,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // `onClear` has the same `(Long?) -> Unit` type as `onDateSelected`. The two are easy to
        // swap by mistake, and the compiler will not catch it. The named arguments here keep them
        // paired correctly.
        DateHolderContainer(
            onDateSelected = onDateSelected,
            onClear = onClear,
            title = title,
            label = label,
            themeProvider = themeProvider,
        )
    }
}
