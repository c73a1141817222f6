/*
 * Composable content for the home screen's top bar. While the boolean state is false, it shows
 * TopAppBarContent inside a responsive container with extra-small vertical padding and the light
 * background. While the state is true, it emits nothing.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

public class HomeScreenContent(
    private val themeProvider: ThemeProvider,
    private val screenState: MutableState<Boolean>,
    private val onRetry: () -> Unit,
    private val changedFlags: Int
) {
    @Composable
    public operator fun invoke() {
        // Reading value during composition subscribes to the state, so setting it to true removes
        // the container on the next recomposition.
        if (!screenState.value) {
            ResponsiveContainer(
                verticalPadding = themeProvider.spacing.xxxSmall,
                background = themeProvider.colors.backgroundLight
            ) {
                TopAppBarContent(
                    onRetry = onRetry,
                    changedFlags = changedFlags,
                    themeProvider = themeProvider
                )
            }
        }
    }
}
