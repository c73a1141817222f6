/*
 * Turns a Bank and a theme provider into a composable lambda object that draws one BankNameRow
 * each time it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.BankNameRow

class BankNameRowContent(
    val themeProvider: ThemeProvider,
    val bank: Bank,
    val changedFlags: Int,
    val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the theme and the bank reach the row, and no callback is passed, so this wrapper
        // gives the row nothing to call on a click.
        BankNameRow(
            themeProvider = themeProvider,
            bank = bank
        )
    }

}
