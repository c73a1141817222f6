/*
 * Shows a movements filter as a checkbox list inside a dropdown that has enabled set to false, and
 * reports every change to the caller through onChange. Local state holds the all-selected flag and
 * the count of selected options. Both are reseeded from the checked and options parameters
 * whenever those change, and a user toggle clears the flag. The count picks the list title
 * produced by filterText.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import ar.com.velnorex.modo.sdks.design_system.components.checkbox.CheckboxState
import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxDataClass
import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxList
import ar.com.velnorex.modo.sdks.design_system.components.dropdown.Dropdown
import ar.com.velnorex.modo.sdks.design_system.components.dropdown.DropdownStatus
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import org.koin.androidx.compose.get

@Composable
fun CheckBoxContainer(
    options: Map<String, CheckboxDataClass>,
    showDropdown: Boolean,
    checked: Boolean,
    onChange: (Map<String, CheckboxDataClass>) -> Unit,
    themeProvider: ThemeProvider = get()
) {
    val context = LocalContext.current
    // remember keeps only the first checked value; later changes reach isChecked through the
    // LaunchedEffect below.
    var isChecked by remember { mutableStateOf(checked) }
    var movementsCount by remember { mutableIntStateOf(0) }
    // Latest selection reported by the checkbox list
    var data = options

    // Counts the selected options
    fun setMovementsCount() {
        // Counts over the options parameter, not over data, so after a toggle the number reflects
        // what the caller passes back. For example, two SELECTED entries out of five give 2.
        movementsCount = options.filterValues { it.state == CheckboxState.SELECTED }.size
    }

    fun checkboxChange(newData: Map<String, CheckboxDataClass>) {
        // Any single toggle drops the all-selected flag passed to CheckboxList, even if every box
        // ends up selected.
        isChecked = false
        data = newData
        setMovementsCount()
        onChange(newData)
    }

    val filterText = filterText(context = context, movementsCount = movementsCount)

    // Reruns when checked or the options map changes by equality, resyncing the flag and the count
    // after the first composition as well.
    LaunchedEffect(key1 = checked, key2 = options) {
        isChecked = checked
        setMovementsCount()
    }

    // When showDropdown is false nothing is drawn, but the state and effect above are still kept.
    if (showDropdown) {
        Spacer(Modifier.height(themeProvider.spacing.medium))
        Dropdown(
            status = DropdownStatus.ACTIVE,
            title = context.resources.getString(R.string.movements),
            backgroundColor = Color.Transparent,
            enabled = false,
            content = {
                CheckboxList(
                    title = filterText,
                    map = data,
                    allSelected = isChecked,
                    function = { checkboxChange(it) }
                )
                Spacer(Modifier.height(themeProvider.spacing.medium))
            }
        )
    }
}

/**
 * Returns the no-filters text for 0. Otherwise the count is both the plural selector and the
 * format argument, so 3 picks the plural form for three and inserts 3.
 */
fun filterText(context: Context, movementsCount: Int): String =
    if (movementsCount == 0) {
        context.resources.getString(R.string.no_filters)
    } else {
        context.resources.getQuantityString(
            R.plurals.filtersQuantity, movementsCount, movementsCount
        )
    }
