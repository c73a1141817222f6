/*
 * Wraps a NavigationDots call as a composable function object. Modifier, theme, count and selected
 * index are fixed at construction, so every invocation renders the same arguments.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationdots

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.navigationdots.NavigationDots
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class NavigationDotsLambda(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val dotCount: Int,
    private val selectedIndex: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // selectedIndex is passed as currentPage, so showing another page needs a new instance.
        NavigationDots(
            modifier = modifier,
            provider = themeProvider,
            dotCount = dotCount,
            currentPage = selectedIndex,
        )
    }
}
