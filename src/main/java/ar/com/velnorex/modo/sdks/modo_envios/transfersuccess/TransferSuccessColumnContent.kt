/*
 * Lays out the whole transfer-success screen as one vertical column. From top to bottom it shows
 * the success icon, the transfer details, the Gif, the payment method accounts and the action
 * buttons. It calls the same composables that the separate Content wrapper classes use, but calls
 * them directly, and it feeds every piece from the one ConfirmTransferState. Two weighted spacers
 * divide the leftover height, which places the payment method between the upper block and the
 * buttons.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.Buttons
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.Gif
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.PaymentMethod
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.SuccessIcon
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferInfo
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferSuccessEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics

internal class TransferSuccessColumnContent(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val state: ConfirmTransferState,
    private val analytics: TransferSuccessAnalytics,
    private val onEvent: (TransferSuccessEvent) -> Unit,
    private val viewModel: ConfirmTransferViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // fillMaxHeight gives the spacers room to grow, and the status-bar inset padding keeps the
        // first child below the system bar.
        Column(
            modifier =
                modifier
                    .fillMaxHeight()
                    .windowInsetsPadding(WindowInsets.statusBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The modifier passed into the class is reused for the column and for every child, so
            // any size or padding set on it applies to each of them.
            SuccessIcon(modifier = modifier, themeProvider = themeProvider)
            TransferInfo(modifier = modifier, themeProvider = themeProvider, state = state)
            Gif(modifier = modifier, themeProvider = themeProvider, state = state)
            // Both spacers have weight 1f, so they split the leftover height equally. With 200 dp
            // to spare, 100 dp goes above PaymentMethod and 100 dp below it.
            Spacer(modifier.weight(1f))
            // The accounts and the transfer type are read from state here instead of being passed
            // to the class separately.
            PaymentMethod(
                modifier = modifier,
                themeProvider = themeProvider,
                fromAccount = state.fromAccount,
                toAccount = state.toAccount,
                transferType = state.transferType,
            )
            Spacer(modifier.weight(1f))
            // Buttons comes last, so it sits at the bottom of the column once the spacers have
            // taken the spare height.
            Buttons(
                analytics = analytics,
                modifier = modifier,
                themeProvider = themeProvider,
                onEvent = onEvent,
                state = state,
                viewModel = viewModel,
            )
        }
    }
}
