/*
 * Draws the invite-contact screen as one centered, full-height column below the status bar. Two
 * spacers of equal weight split the free space, so the avatar, name, title and subtitle sit
 * between the top bar and the continue button. The recipient is read from state on each
 * recomposition. The button delegates to ContinueClickAction, which reads the same state again
 * when clicked and navigates through onNavigate.
 */
package ar.com.velnorex.modo.sdks.modo_envios.invitecontact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import app.strings.StringDecoder

/**
 * Renderiza el contenido de InviteContact en columnas.
 */
@Composable
fun InviteContactContent(
    modifier: Modifier,
    onBack: () -> Unit,
    destinataryState: State<Destinatary?>,
    themeProvider: ThemeProvider,
    title: String,
    subtitle: String,
    navController: NavController,
    homeAnalytics: HomeAnalytics,
    amountAnalytics: AmountAnalytics,
    onNavigate: (Screen) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The back arrow calls onBack, and the title slot is the empty TopAppBarTitleContent, so
        // no title text is shown.
        TopAppBar(
            onNavigationClick = onBack,
            content = TopAppBarTitleContent
        )

        Spacer(modifier.weight(1f))

        val destinatary = destinataryState.value
        // This cast is used only as a name fallback, and it is null for any other Destinatary
        // type.
        val phone = destinataryState.value as? PhoneDestinatary
        // With no recipient, both the image URL and the initials are null.
        UserAvatar(
            imageUrl = destinatary?.profileImage,
            initials = destinatary?.initials,
            size = AvatarSize.MEDIUM
        )
        // The name falls back in order to formattedName, then the phone number, then a fixed
        // decoded string. For example, a PhoneDestinatary with a null formattedName shows its
        // number. The text is limited to two lines.
        Text(
            modifier = modifier.padding(top = themeProvider.spacing.xxxSmall),
            text = destinatary?.formattedName ?: phone?.phoneNumber ?: StringDecoder.decode("GMAG"),
            color = themeProvider.colors.default,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = themeProvider.typography.callOutMedium
        )

        Text(
            modifier = Modifier.padding(top = themeProvider.spacing.small),
            text = title,
            color = themeProvider.colors.textLight,
            textAlign = TextAlign.Center,
            style = themeProvider.typography.h4Bold
        )

        // The two chained paddings leave a small gap from the title and a small gap before the
        // lower spacer.
        Text(
            modifier = modifier
                .padding(top = themeProvider.spacing.xxxSmall)
                .padding(bottom = themeProvider.spacing.small),
            text = subtitle,
            color = themeProvider.colors.textLight,
            textAlign = TextAlign.Center,
            style = themeProvider.typography.bodyRegular
        )

        // Its weight matches the spacer below the top bar, which keeps the middle block centered.
        Spacer(Modifier.weight(1f))
        // A new ContinueClickAction is built on each recomposition, and it reads destinataryState
        // only when clicked, so the click uses the latest recipient.
        MainButton(
            text = stringResource(R.string.invite_contact_continue),
            onClick = ContinueClickAction(destinataryState, navController, homeAnalytics, amountAnalytics, onNavigate),
            type = ButtonType.PRIMARY
        )
    }
}
