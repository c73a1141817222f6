/*
 * Shows a centered loading text in a full-screen container with a status bar of the same color,
 * and triggers the caller's action once the screen is composed. Colors and spacing come from the
 * ThemeProvider, which is resolved from Koin by default.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

import org.koin.androidx.compose.get

/**
 * Both defaults are read during composition, from the label_transfer string resource and from
 * Koin, so callers can override either one.
 */
@Composable
fun FullScreenLoadingLayout(
    text: String = stringResource(R.string.label_transfer),
    provider: ThemeProvider = get(),
    onAction: () -> Unit
) {
    TransparentStatusBar(
        color = provider.colors.backgroundLight,
    )
    // LaunchedEffect keyed on Unit runs onAction once when the content enters composition, and it
    // does not rerun on recomposition.
    ResponsiveContainer(
        horizontalPadding = provider.spacing.xxxSmall,
        background = provider.colors.backgroundLight,
        content = {
            LaunchedEffect(Unit) { onAction() }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BasicText(text = text)
            }
        }
    )

}
