/*
 * Composable wrapper that passes the item list, current selection and change callback unchanged to
 * MultiSelectButtonList, with items given as its components and selectedItems as its
 * selectedComponents.
 */
package ar.com.velnorex.modo.sdks.design_system.multiselect

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.multiselectorbuttonlist.MultiSelectButtonList

@Composable
fun MultiSelectButtonListContent(
    items: List<String>,
    selectedItems: List<String>,
    onSelectionChanged: (List<String>) -> Unit
) {
    MultiSelectButtonList(
        components = items,
        selectedComponents = selectedItems,
        onSelectionChanged = onSelectionChanged
    )
}
