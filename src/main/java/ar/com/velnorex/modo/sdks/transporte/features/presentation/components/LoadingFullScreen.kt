/*
 * Shows a full-screen loading state: a column filled with the theme's light background, a
 * transparent status bar in the same color, the shared top bar and ScreenLoading. All are styled
 * from one ThemeProvider resolved from Koin's root scope.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.navigation.TopBar

import org.koin.core.context.GlobalContext

@Composable
fun LoadingFullScreen(
    progress: Int = R.string.top_bar_title_qr_screen,
    visible: Boolean = true,
    onCancel: () -> Unit,
    extraFlags: () -> Unit) {

    // GlobalContext.get() throws when Koin has not been started, so this screen can only be
    // composed after Koin is running.
    val globalContext = GlobalContext.get()
    val rootscope = globalContext.scopeRegistry.rootScope
    // Resolved once from the root Koin scope (no qualifier, no parameters)
    val themController: ThemeProvider = remember(null, null) { rootscope.get<ThemeProvider>(null, null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themController.colors.backgroundLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        TransparentStatusBar(
            color = themController.colors.backgroundLight
        )

        // onCancel, visible and extraFlags pass through unchanged, so TopBar alone decides what
        // visible hides and when the callbacks fire.
        TopBar (
            provider = themController,
            title = stringResource(progress),
            onCancel = onCancel,
            visible = visible,
            extraFlags = extraFlags
        )

        ScreenLoading(provider = themController)

    }
}
