/*
 * Draws the top bar block: a column padded below the status bar that places the app bar, with the
 * title in bold light text, between an xSmall spacer above and a small spacer below.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarActionProps
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
fun TopBarContent(
    themeProvider: ThemeProvider,
    onBackClick: () -> Unit,
    actionProps: State<TopAppBarActionProps?>,
    title: String,
) {
    // The status-bar insets padding keeps the bar from being drawn underneath the system status
    // bar.
    Column(modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars)) {
        Spacer(Modifier.height(themeProvider.spacing.xSmall))
        // actionProps is read here during composition, so a change to that State recomposes the
        // bar; a null value is passed on unchanged.
        TopAppBar(
            themeProvider = themeProvider,
            onNavigationClick = onBackClick,
            actionProps = actionProps.value,
            content = {
                Text(
                    text = title,
                    style = themeProvider.typography.h4Bold,
                    color = themeProvider.colors.textLight,
                )
            },
        )
        Spacer(Modifier.height(themeProvider.spacing.small))
    }
}
