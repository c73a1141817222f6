/*
 * Lays out one MultiSelectorButton per (id, title) pair in a full-width row and tracks which ids
 * are selected. The selection lives in local state seeded from selectedComponents and is replaced
 * whenever the caller passes a different list. Each tap toggles one id and reports the whole
 * updated list through onSelectionChanged.
 */
package ar.com.velnorex.modo.sdks.design_system.components.multiselectorbuttonlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.components.multiselectorbutton.MultiSelectorButton

@Composable
public fun MultiSelectButtonList(
    components: List<Pair<String, String>>,
    selectedComponents: List<String> = listOf(),
    onSelectionChanged: (List<String>) -> Unit
) {
    var selectedItems by remember{ mutableStateOf(value = selectedComponents) }

    // Keyed on the list, so a new selectedComponents from the caller overwrites local toggles,
    // while an equal list does not restart the effect.
    LaunchedEffect(key1 = selectedComponents) {
        selectedItems = selectedComponents
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Only the title is passed as text, so the button's one-of-text-or-icon check always holds
        // here.
        components.forEach { (id, title) ->
            val isSelected = selectedItems.contains(element = id)

            MultiSelectorButton(
                text = title,
                isSelected = isSelected,
                onClick = {
                    selectedItems = if (selectedItems.contains(element = id)) {
                        // Toggle example: with ["a"] selected, tapping "a" gives [] and tapping
                        // "b" gives ["a", "b"]; the callback then receives that new list.
                        selectedItems - id
                    } else {
                        selectedItems + id
                    }
                    onSelectionChanged(selectedItems)
                }
            )
        }
    }
}
