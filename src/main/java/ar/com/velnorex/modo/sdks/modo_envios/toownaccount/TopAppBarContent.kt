/*
 * Renders the top bar title using the theme's light text colour and bold h4 style. It replaces
 * what accessibility services read with a separate content-description string resource.
 */
package ar.com.velnorex.modo.sdks.modo_envios.toownaccount

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

@Composable
internal fun TopAppBarContent(themeProvider: ThemeProvider) {
    val description =
        stringResource(R.string.to_own_account_top_app_bar_content_description)

    // Keyed on the resolved description, so the same setter object is reused across recompositions
    // and is rebuilt only when that string changes, for example after a locale change.
    val descriptionSetter = remember(description) {
        ContentDescriptionSetter(description)
    }

    Text(
        text =
        stringResource(R.string.to_own_account_top_app_bar),
        modifier =
        Modifier.semantics(properties = descriptionSetter),
        color =
        themeProvider.colors.textLight,
        style =
        themeProvider.typography.h4Bold,
    )
}
