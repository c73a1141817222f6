/*
 * Callable composable wrapper that holds a theme, a list of main actions and a selection callback.
 * When invoked, it composes ShowListActions with these three.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.MainActionEnum
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ShowListActions

public class ShowListActionsContent(
    private val themeProvider: ThemeProvider,
    private val actions: List<MainActionEnum>,
    private val onActionSelected: (MainActionEnum) -> Unit,
    private val changedFlags: Int,
    private val extraFlags: Int
) {
    @Composable
    public operator fun invoke() {
        // The arguments are positional, so their order must match the first three parameters of
        // ShowListActions.
        ShowListActions(themeProvider, actions, onActionSelected)
    }
}
