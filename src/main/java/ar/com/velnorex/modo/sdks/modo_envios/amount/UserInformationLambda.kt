/*
 * Holds the theme, destinatary, amount state and transfer type so that ShowUserInformation can be
 * drawn later through a composable call with no arguments. Each field is passed on under the
 * parameter of the same name.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.ShowUserInformation

class UserInformationLambda(
    private val themeProvider: ThemeProvider,
    private val destinatary: Destinatary?,
    private val amountState: AmountViewState,
    private val transferType: TransferType?
) {

    /**
     * Must run inside a composition because ShowUserInformation is composable; the nullable
     * destinatary and transfer type are passed on as they are, including null.
     */
    @Composable
    operator fun invoke() {
        ShowUserInformation(
            themeProvider = themeProvider,
            destinatary = destinatary,
            amountState = amountState,
            transferType = transferType
        )
    }
}
