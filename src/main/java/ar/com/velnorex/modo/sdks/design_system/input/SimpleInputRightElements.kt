/*
 * Composable wrapper that stores RightElements' arguments as properties, so the call can be built
 * ahead of time and invoked later as a plain object.
 */
package ar.com.velnorex.modo.sdks.design_system.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.simpleinput.RightElements
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class SimpleInputRightElements(
    val value: String,
    val theme: ThemeProvider,
    val enabled: Boolean,
    val onChange: (String) -> Unit,
    val color: Color,
    val showIcon: Boolean,
    val showTrailing: Boolean,
    val trailingContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order here must match RightElements'
        // parameter order.
        RightElements(value, theme, enabled, onChange, color, showIcon, showTrailing, trailingContent)
    }
}
