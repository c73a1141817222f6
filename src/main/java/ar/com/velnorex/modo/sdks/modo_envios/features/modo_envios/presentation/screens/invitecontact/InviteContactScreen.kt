/*
 * Renders the invite screen for the recipient held by InviteContactViewModel. The recipient's type
 * picks the title and description strings, which go with the analytics objects and navigation
 * callbacks to InviteContactContent inside a themed ResponsiveContainer. System back presses are
 * sent to onBack. trackInviteContactContinueEvent takes both analytics objects as parameters,
 * sends the destinatary-selected event and then resets the amount analytics values.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.invitecontact

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun InviteContactScreen(
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get(),
    model: InviteContactViewModel = koinViewModel(),
    controller: NavController,
    onBack: () -> Unit,
    onNavigate: (Screen) -> Unit
) {
    val homeAnalytics = get<HomeAnalytics>()
    val amountAnalytics = get<AmountAnalytics>()
    // The State object itself is passed down rather than its value, so the content reads the
    // current recipient; the value is null until the view model emits one.
    val destinataryState = model.destinataryState.collectAsState()
    val title = stringResource(R.string.invite_new_user_title)
    val description = stringResource(R.string.invite_new_user_description)
    val titleLinkToAccount = stringResource(R.string.invite_link_account_title)
    val descriptionLinkToAccount = stringResource(R.string.invite_link_account_description)
    // Only ONBOARDED_WITHOUT_ACCOUNTS switches to the link-account texts; a null state or any
    // other type keeps the new-user texts.
    val currentTitle = if (destinataryState.value?.type == DestinataryType.ONBOARDED_WITHOUT_ACCOUNTS) {
        titleLinkToAccount
    } else {
        title
    }
    val currentDescription =
        if (destinataryState.value?.type == DestinataryType.ONBOARDED_WITHOUT_ACCOUNTS) {
            descriptionLinkToAccount
        } else {
            description
        }
    // Intercepts the system back press so it runs onBack instead of the default back handling.
    BackHandler { onBack() }
    ResponsiveContainer(
        provider = provider,
        horizontalPadding = provider.spacing.xxxSmall,
        verticalPadding = provider.spacing.large + getBottomInset(),
        background = provider.colors.backgroundLight
    ) {
        InviteContactContent(
            modifier = modifier,
            onBack = onBack,
            destinataryState = destinataryState,
            provider = provider,
            title = currentTitle,
            description = currentDescription,
            controller = controller,
            analytics = homeAnalytics,
            amountAnalytics = amountAnalytics,
            onNavigate = onNavigate
        )
    }
}

/**
 * The event is sent first, then the amount analytics values are reset.
 */
internal fun trackInviteContactContinueEvent(
    homeAnalytics: HomeAnalytics,
    amountAnalytics: AmountAnalytics
) {
    homeAnalytics.sendEvent(Event.TRANSFER_DESTINATARY_SELECTED)
    amountAnalytics.resetValues()
}
