/*
 * Lays out the history screen as a full-size column below the status bar, from top to bottom: the
 * app bar, a small gap, the list taking all leftover height, a medium gap and the primary transfer
 * button. Analytics reaches both the row click handler and the button action. The view model feeds
 * the list and the button. The state only feeds the title.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryScrollContent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics.TransferHistoryAnalytics

/**
 * Transfer history layout: top bar, the scrollable history list and the transfer button.
 */
@Composable
internal fun TransferHistoryScreenContent(
    themeProvider: ThemeProvider,
    viewModel: TransferHistoryViewModel,
    onBackClick: () -> Unit,
    analytics: TransferHistoryAnalytics,
    state: TransferHistoryState,
) {
    // with(themeProvider) brings the theme's members into scope, so the bare spacing.xSmall and
    // spacing.medium below read from this theme.
    with(themeProvider) {
        // windowInsetsPadding is applied before fillMaxSize, so the column fills the screen while
        // staying clear of the status bar.
        Column(
            modifier = Modifier
                .windowInsetsPadding(insets = WindowInsets.statusBars)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is built from state, so a new state recomposes the bar text; the
            // navigation click goes straight to onBackClick.
            TopAppBar(
                content = { TransferNameText(state, themeProvider) },
                onNavigationClick = onBackClick,
            )
            Spacer(modifier = Modifier.height(spacing.xSmall))
            // Keyed on analytics, remember reuses one DetailTouchedHandler across recompositions
            // and builds a new one only when a different analytics instance arrives.
            val onRowClick = remember(analytics) { DetailTouchedHandler(analytics) }
            // weight(1f) gives the list all height left over after the bar, the spacers and the
            // button, so the button stays at the bottom however many rows there are.
            TransferHistoryScrollContent(
                viewModel = viewModel,
                onRowClick = onRowClick,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(spacing.medium))
            // The label is resolved through stringResource at composition time, and the click
            // action gets both analytics and the view model.
            MainButton(
                text = stringResource(R.string.transfer),
                type = ButtonType.PRIMARY,
                onClick = InitTransferAction(
                    analytics = analytics,
                    viewModel = viewModel,
                ),
            )
        }
    }
}
