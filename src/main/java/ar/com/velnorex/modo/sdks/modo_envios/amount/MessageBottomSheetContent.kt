/*
 * Builds the body of the message sheet, with a gif preview on top, a text input for the transfer
 * reason below it and an emoji selector at the bottom. The input and the selector share
 * reasonState and report changes through the same onMessageChanged callback, so typed text and
 * picked emojis reach one handler. Taps on the input's trailing button and emoji picks each set an
 * analytics flag before they forward their result.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.emojiselector.EmojiSelector
import ar.com.velnorex.modo.sdks.design_system.components.inputmessage.MessageInput
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.Gif
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.trackNoteEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class MessageBottomSheetContent(
    private val analytics: AmountAnalytics,
    private val onMessageChanged: (String) -> Unit,
    private val messageState: MutableState<String?>,
    private val themeProvider: ThemeProvider,
    private val reasonState: MutableState<String>,
    private val onGifInputDisplayed: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(onSelected: (TransferReason) -> Unit) {
        // This runs as part of composition, so the note event is sent again each time this content
        // recomposes.
        analytics.trackNoteEvent()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Gif(
                width = 177.dp,
                height = 118.dp,
                gifSelected = messageState,
            )
            // The small gap between the gif and the input appears only while messageState, the
            // same state that Gif shows, holds a value.
            if (messageState.value != null) {
                Spacer(Modifier.height(themeProvider.spacing.xxxSmall))
            }
            MessageInput(
                title = stringResource(
                    id = R.string.label_message,
                ),
                label = stringResource(id = R.string.label_transfer_reason),
                maxLength = 45,
                enabled = true,
                color = themeProvider.colors.backgroundHomeSection,
                textState = reasonState,
                onValueChange = onMessageChanged,
                trailingContent = {
                    EmojiInputButtonContent(analytics, onGifInputDisplayed).invoke()
                },
            )
            // Each picked emoji sets the emojis-used flag before it is passed to onMessageChanged.
            EmojiSelector(
                EmojiSelectedAction(analytics, onMessageChanged),
                reasonState,
            )
        }
    }
}
