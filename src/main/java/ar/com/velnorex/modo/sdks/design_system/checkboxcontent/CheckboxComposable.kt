/*
 * Wraps a checkbox's title, subtitle, state, position, theme provider and click callback in an
 * object whose composable invoke draws the design-system Checkbox, so the setup can be built once
 * and drawn later by calling the instance like a function.
 */
package ar.com.velnorex.modo.sdks.design_system.checkboxcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.checkbox.Checkbox
import ar.com.velnorex.modo.sdks.design_system.components.checkbox.CheckboxState
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonPosition
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CheckboxComposable internal constructor(
    val title: String,
    val subtitle: String,
    val state: CheckboxState,
    val position: SelectableButtonPosition,
    val themeProvider: ThemeProvider,
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // title is handed over as titleLabel and themeProvider as provider; the other values keep
        // their parameter names.
        Checkbox(
            titleLabel = title,
            subtitle = subtitle,
            state = state,
            position = position,
            provider = themeProvider,
            onClick = onClick
        )
    }
}
