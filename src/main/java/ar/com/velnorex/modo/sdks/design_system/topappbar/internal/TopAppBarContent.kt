/*
 * Forwards the theme, navigation callback, action props, background variant and composable actions
 * straight to TopAppBar, with the actions passed as its content slot.
 */
package ar.com.velnorex.modo.sdks.design_system.topappbar.internal

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarActionProps
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarBackgroundVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun TopAppBarContent(
    themeProvider: ThemeProvider,
    onNavigationClick: () -> Unit,
    actionProps: TopAppBarActionProps,
    backgroundVariant: TopAppBarBackgroundVariant,
    actions: @Composable () -> Unit
) {
    // actionProps is non-null here, unlike ActionIconContent, which accepts null, so every caller
    // must supply one.
    TopAppBar(
        themeProvider = themeProvider,
        onNavigationClick = onNavigationClick,
        actionProps = actionProps,
        backgroundVariant = backgroundVariant,
        content = actions
    )
}
