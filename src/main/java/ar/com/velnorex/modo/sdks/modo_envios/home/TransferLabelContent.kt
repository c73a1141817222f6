/*
 * Renders the transfer label as themed text and gives screen readers a matching content
 * description.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

class TransferLabelContent(
    val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The resource is read once, so the visible text and the accessibility description always
        // carry the same string.
        val label = stringResource(id = R.string.label_transfer)
        // Colour and typography both come from the theme provider, so the label follows whatever
        // theme the caller passes in.
        Text(
            text = label,
            modifier = Modifier.semantics { contentDescription = label },
            color = themeProvider.colors.textLight,
            style = themeProvider.typography.h4Bold,
        )
    }

}
