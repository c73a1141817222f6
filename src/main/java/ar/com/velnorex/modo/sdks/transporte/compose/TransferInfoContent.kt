/*
 * Binds a ThemeProvider and a transfer-info string at construction, then renders TransferInfo with
 * both when the instance is invoked from composable code.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.TransferInfo

class TransferInfoContent(
    private val themeProvider: ThemeProvider,
    private val transferInfo: String
){
    @Composable
    operator fun invoke() {
        // The theme goes first and the text second.
        TransferInfo(themeProvider, transferInfo)
    }
}
