/*
 * Holds the title, subtitle, state, position and theme provider for SelectableButton, and draws it
 * with them when invoked during composition.
 */
package ar.com.velnorex.modo.sdks.design_system.g1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButton
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonPosition
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.StateData
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * The SelectableButtonPosition is chosen once at construction, so one instance always draws the
 * button in that same position.
 */
class SelectableButtonComposable(
    private val title: String,
    private val subtitle: String,
    private val state: StateData,
    private val position: SelectableButtonPosition,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so the order of the constructor parameters does not have
        // to match the order SelectableButton declares.
        SelectableButton(
            title = title,
            subtitle = subtitle,
            state = state,
            position = position,
            provider = themeProvider,
        )
    }
}
