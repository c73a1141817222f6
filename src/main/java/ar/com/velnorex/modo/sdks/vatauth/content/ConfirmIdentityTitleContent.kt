/*
 * Draws the localized confirm-identity heading, centered, in the theme's light text color and bold
 * h4 style, or draws nothing when the caller hides it.
 */
package ar.com.velnorex.modo.sdks.vatauth.content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.R

@Composable
fun ConfirmIdentityTitleContent(showTitle: Boolean, themeProvider: ThemeProvider) {
    // Returning early emits no Text node at all, rather than an empty or invisible one.
    if (!showTitle) return

    val confirmIdentityScreenTopAppBar: String =
        androidx.compose.ui.res.stringResource(R.string.confirm_identity_screen_top_app_bar)

    Text(
        text = confirmIdentityScreenTopAppBar,
        color = themeProvider.colors.textLight,
        style = themeProvider.typography.h4Bold,
        textAlign = TextAlign.Center
    )
}
