/*
 * Holds the title, subtitle, state and theme provider for SelectableButtonCenter, and renders that
 * component with them whenever it is invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.g1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonCenter
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.StateData
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class SelectableButtonCenterComposable(
    private val title: String,
    private val state: StateData,
    private val subtitle: String,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        SelectableButtonCenter(
            title = title,
            state = state,
            subtitle = subtitle,
            provider = themeProvider,
        )
    }
}
