/*
 * Holds the title, state and theme provider for SelectableButtonHelper and renders it when invoked
 * from a composable.
 */
package ar.com.velnorex.modo.sdks.design_system.g1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonHelper
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.StateData
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class SelectableButtonHelperComposable(
    private val title: String,
    private val state: StateData,
    private val themeProvider: ThemeProvider,
) {
    /**
     * There is no subtitle here; only title, state and provider reach the helper component.
     */
    @Composable
    operator fun invoke() {
        SelectableButtonHelper(
            title = title,
            state = state,
            provider = themeProvider,
        )
    }
}
