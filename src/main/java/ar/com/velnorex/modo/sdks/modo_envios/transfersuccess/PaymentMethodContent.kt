/*
 * Adapts the PaymentMethod composable to a @Composable () -> Unit slot. It captures the source and
 * destination accounts and the transfer type at construction and forwards them by name on invoke.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SuccessAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.PaymentMethod

/**
 * toAccount is nullable while fromAccount is not. A null destination is passed to PaymentMethod as
 * is.
 */
internal class PaymentMethodContent(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val fromAccount: SuccessAccount,
    private val toAccount: SuccessAccount?,
    private val transferType: TransferType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PaymentMethod(
            modifier = modifier,
            themeProvider = themeProvider,
            fromAccount = fromAccount,
            toAccount = toAccount,
            transferType = transferType,
        )
    }
}
