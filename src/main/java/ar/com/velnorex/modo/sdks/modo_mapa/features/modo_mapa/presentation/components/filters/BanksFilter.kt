/*
 * Shows one checkbox per bank, checked where the bank's id appears in selectedBanks. Each change
 * is reported as the list of checked bank ids through onBanksChanged. Because the checkbox map is
 * keyed by bank id, the selection comes back as ids, not names. When expanded is true, a text from
 * a string resource is shown in place of the list.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ar.com.velnorex.modo.sdks.design_system.components.checkbox.CheckboxState
import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass
import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxList
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Bank

import org.koin.androidx.compose.get

@Composable
fun BanksFilter(
    selectedBanks: List<String>? = listOf(),
    banks: List<Bank>,
    expanded: Boolean = false,
    onBanksChanged: (List<String>) -> Unit,
    provider: ThemeProvider = get(),
) {

    // Remembered once with the first selectedBanks, so later values of the parameter do not reset
    // it. The checkbox states below read the parameter, not this state.
    val selectedBanksState = remember { mutableStateOf(selectedBanks) }

    fun onBankSelected(elements: Map<String, CheckboxDataClass>) {
        // Keeps only the entries whose state is SELECTED. For example, {a: SELECTED, b: DEFAULT}
        // yields [a].
        selectedBanksState.value = elements.filter { entry -> entry.value.state == CheckboxState.SELECTED }.keys.toList()
        // The value was just set to a non-null list, so the non-null assertion cannot fail here.
        onBanksChanged(selectedBanksState.value!!)
    }

    if (!expanded) {
        CheckboxList(
            showSelectAll = false,
            map = banks.associate {
                it.id to CheckboxDataClass(
                    label = it.name,
                    state = if (selectedBanks != null && selectedBanks.contains(it.id)) {
                        CheckboxState.SELECTED
                    } else CheckboxState.DEFAULT
                )
            },
            function = { onBankSelected(it) },
        )
    } else {
        Text(
            text = stringResource(id = R.string.banks_list_erorr),
            style = provider.typography.bodyRegular,
            color = provider.colors.gray60,
            textAlign = TextAlign.Start
        )
    }
}
