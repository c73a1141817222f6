/*
 * Renders the screen shown once a transfer is left on hold, inviting the recipient to join or link
 * an account. SuccessOnHoldScreen reads the view model's state, resolves its strings and picks an
 * invite message. It then passes all of it, with the model, context and event callback, to
 * SuccessOnHoldContent inside a themed column. VariableSubtitle builds the success sentence from
 * resource fragments with styled spans. The two tracking helpers send analytics events, and the
 * share helper prepares the transfer id first.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

private val CURRENCY_SYMBOL = StringDecoder.decode("GmCt")

@Composable
internal fun SuccessOnHoldScreen(
    provider: ThemeProvider = get(),
    model: SuccessOnHoldViewModel = koinViewModel(),
    analytics: SuccessOnHoldAnalytics = get(),
    function: (SuccessOnHoldEvent) -> Unit,
) {
    // The content is wired to a freshly resolved analytics instance, not to the parameter
    val screenAnalytics: SuccessOnHoldAnalytics = get()
    // The State holder itself is passed down, so the content reads the latest emitted value on
    // each recomposition.
    val state = model.uiState.collectAsState()
    val allmostThereText = stringResource(id = R.string.allmost_there)
    // Only a PhoneDestinatary has a number; any other type, or a null destinatary, falls back to
    // the decoded default.
    val phoneNumber = (state.value.destinatary as? PhoneDestinatary)?.phoneNumber ?: StringDecoder.decode("GmCZ")

    // The phone number is the format argument of the new-user invite resource.
    val inviteDescriptionNewUserText =
        stringResource(id = R.string.invite_description_new_user, phoneNumber)

    val inviteDescriptionLinkAccountText = stringResource(id = R.string.invite_description_link_account)
    val context = LocalContext.current

    // Back navigation is swallowed on this screen
    BackHandler(onBack = {})

    // With a null destinatary the safe call yields null, which does not match NOT_ONBOARDED, so
    // the link-account text is used.
    val inviteMessage = if (state.value.destinatary?.type == DestinataryType.NOT_ONBOARDED) {
        inviteDescriptionNewUserText
    } else {
        inviteDescriptionLinkAccountText
    }

    val inviteAFriendButtonText = stringResource(id = R.string.invite_primary_button_label)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(provider.colors.backgroundLight)
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The vertical padding is the theme's large spacing plus whatever getBottomInset returns.
        ResponsiveContainer(
            verticalPadding = provider.spacing.large + getBottomInset(),
            background = provider.colors.backgroundLight,
        ) {
            SuccessOnHoldContent(
                themeProvider = provider,
                allmostThereText = allmostThereText,
                state = state,
                inviteMessage = inviteMessage,
                inviteAFriendButtonText = inviteAFriendButtonText,
                analytics = screenAnalytics,
                model = model,
                context = context,
                function = function,
            )
        }
    }
}

/**
 * Builds one centred Text made of five pieces in order: start fragment, label plus amount, middle
 * fragment, name, end fragment. For example, with label "L", amount "100" and name "N" it reads
 * start + "L100" + middle + "N" + end.
 */
@Composable
fun VariableSubtitle(
    themeProvider: ThemeProvider,
    label: String = StringDecoder.decode("GmCE"),
    amount: String,
    name: String,
) {
    Text(
        modifier = Modifier.padding(top = themeProvider.spacing.xxSmall),
        text = buildAnnotatedString {
            append(stringResource(id = R.string.success_message_start))
            // Only style, weight and family are taken from bodyMedium, so the font size stays that
            // of the bodyRegular base style.
            withStyle(
                SpanStyle(
                    fontStyle = themeProvider.typography.bodyMedium.fontStyle,
                    fontWeight = themeProvider.typography.bodyMedium.fontWeight,
                    fontFamily = themeProvider.typography.bodyMedium.fontFamily,
                ),
            ) {
                append(label)
                // Label and amount are appended with no separator, so any space must already be
                // inside one of them.
                append(amount)
            }
            append(stringResource(id = R.string.success_message_middle))
            // This span repeats the weight change and also sets textLight, the same colour the
            // whole Text already uses.
            withStyle(
                SpanStyle(
                    fontStyle = themeProvider.typography.bodyMedium.fontStyle,
                    fontWeight = themeProvider.typography.bodyMedium.fontWeight,
                    fontFamily = themeProvider.typography.bodyMedium.fontFamily,
                    color = themeProvider.colors.textLight,
                ),
            ) {
                append(name)
            }
            append(stringResource(id = R.string.success_message_end))
        },
        style = themeProvider.typography.bodyRegular,
        color = themeProvider.colors.textLight,
        textAlign = TextAlign.Center,
    )
}

internal fun trackGoToInitEvent(analytics: SuccessOnHoldAnalytics) {
    analytics.sendEvent(Event.BACK_HOME_BUTTON_TAPPED)
}

/**
 * Calls resetValues, then sets the transfer id from state.id, then sends the share event, so the
 * id is set just before the event goes out.
 */
internal fun trackShareEvent(analytics: SuccessOnHoldAnalytics, state: ConfirmTransferState) {
    analytics.resetValues()
    analytics.setTransferId(state.id)
    analytics.sendEvent(Event.TRANSFER_INTENTION_SHARE_TAPPED)
}
