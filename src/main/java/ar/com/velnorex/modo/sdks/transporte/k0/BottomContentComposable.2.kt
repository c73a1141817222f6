/*
 * Wraps BottomContent from the transport QR screen in an internal composable so code in this
 * package can call it. Every argument, including the onClick callback that takes a String, passes
 * through unchanged under the same name.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.BottomContent

@Composable
internal fun BottomContentComposable(
    configProvider  : ConfigProvider,
    title           : String,
    accountModel    : AccountModel?,
    checkHelpEnabled: Boolean,
    themeProvider   : ThemeProvider,
    checksAsCircles : Boolean,
    modifier        : Modifier,
    onClick         : (String) -> Unit,
) {
    // Adds no state, defaults or remembered values of its own, so what is drawn and how clicks
    // behave depend only on BottomContent. A null accountModel is forwarded as null.
    BottomContent(
        configProvider   = configProvider,
        title            = title,
        accountModel     = accountModel,
        checkHelpEnabled = checkHelpEnabled,
        themeProvider    = themeProvider,
        checksAsCircles  = checksAsCircles,
        modifier         = modifier,
        onClick          = onClick
    )
}
