/*
 * Draws the own-account screen title in the theme's textLight colour and h4Bold style, reading
 * both the title and its description from string resources during composition.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

internal class FromOwnAccountTopBarContent(
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        val contentDescription = stringResource(R.string.from_own_account_top_app_bar_content_description)
        // Gives accessibility services a separate description string instead of relying only on
        // the visible title text.
        val modifier = Modifier.semantics { this.contentDescription = contentDescription }
        val text = stringResource(R.string.from_own_account_top_app_bar)
        Text(
            text = text,
            modifier = modifier,
            color = themeProvider.colors.textLight,
            style = themeProvider.typography.h4Bold,
        )
    }

}
