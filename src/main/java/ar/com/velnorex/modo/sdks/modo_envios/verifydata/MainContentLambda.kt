/*
 * Holds aliasCBU and the theme provider so that MainContent can be composed later through Content.
 * This is the same call that VerifyDataContent makes inline.
 */
package ar.com.velnorex.modo.sdks.modo_envios.verifydata

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.MainContent

private class MainContentLambda(
    private val aliasCBU: ValidatedAliasCBU,
    private val themeProvider: ThemeProvider
) {
    @Composable
    fun Content() {
        MainContent(aliasCBU = aliasCBU, themeProvider = themeProvider)
    }
}
