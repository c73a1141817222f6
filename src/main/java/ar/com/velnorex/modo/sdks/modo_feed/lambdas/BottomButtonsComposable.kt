/*
 * Stores the arguments for `BottomButtons` so the call can be kept as a value and run later.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.BottomButtons

/**
 * Recompone `BottomButtons` con los parámetros capturados.
 */
internal class BottomButtonsComposable(
    private val size: Dp,
    private val themeProvider: ThemeProvider,
    private val enabled: Boolean,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        BottomButtons(
            size = size,
            themeProvider = themeProvider,
            enabled = enabled,
            onConfirm = onConfirm,
            onCancel = onCancel,
        )
    }
}
