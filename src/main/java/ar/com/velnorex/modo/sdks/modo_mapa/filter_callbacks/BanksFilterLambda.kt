/*
 * Wraps a call to BanksFilter in a composable function object with no arguments. The bank chips,
 * the current selection, the expansion flag, the selection callback and the theme are captured
 * once and rendered whenever the object is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.BankChipData
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.BanksFilter

class BanksFilterLambda(
    private val banks: List<BankChipData>,
    private val selectedBanks: List<String>,
    private val expanded: Boolean,
    private val onBankSelected: (Map<String, Boolean>) -> Unit,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each captured value is forwarded unchanged, and any selection map that BanksFilter emits
        // goes straight to onBankSelected.
        BanksFilter(
            banks = banks,
            selectedBanks = selectedBanks,
            expanded = expanded,
            onBankSelected = onBankSelected,
            themeProvider = themeProvider
        )
    }
}
