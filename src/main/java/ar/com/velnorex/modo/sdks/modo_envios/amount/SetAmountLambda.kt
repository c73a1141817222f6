/*
 * Wraps SetAmount with a fixed theme, analytics, amount string, balance and click handler, as a
 * composable () -> Unit value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.Balance
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.SetAmount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

/**
 * Every value is captured at construction, so a changed amount or balance needs a new instance to
 * be shown.
 */
internal class SetAmountLambda(
    private val themeProvider: ThemeProvider,
    private val analytics: AmountAnalytics,
    private val amount: String,
    private val balance: Balance,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    /**
     * Forwards the constructor values to SetAmount unchanged on each composition.
     */
    @Composable
    override fun invoke() =
        SetAmount(
            themeProvider = themeProvider,
            analytics = analytics,
            amount = amount,
            balance = balance,
            onClick = onClick,
        )
}
