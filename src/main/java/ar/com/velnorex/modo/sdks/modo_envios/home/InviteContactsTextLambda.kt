/*
 * Composable content that shows the invite-your-contacts label.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

internal class InviteContactsTextLambda(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text takes its colour from the theme's textLight colour and its style from the
        // theme's callOutMedium typography, so it follows whichever ThemeProvider is passed in.
        Text(
            text = stringResource(id = R.string.label_invite_your_contacts_to_modo),
            color = themeProvider.colors.textLight,
            style = themeProvider.typography.callOutMedium,
        )
    }
}
