/*
 * Composable that forwards the text, the nullable account, the theme and the modifier unchanged to
 * BottomContent. The modifier defaults to an empty Modifier, so callers may omit it, and a null
 * account is passed through as is.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.BottomContent

@Composable
fun BottomContentScreen(
    text: String,
    account: AccountModel?,
    themeProvider: ThemeProvider,
    modifier: Modifier = Modifier,
) {
    BottomContent(
        text = text,
        account = account,
        themeProvider = themeProvider,
        modifier = modifier,
    )
}
