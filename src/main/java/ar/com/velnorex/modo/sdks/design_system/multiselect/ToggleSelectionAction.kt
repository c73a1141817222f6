/*
 * Callback object that toggles one item in a shared selection state: it removes the item if
 * present or appends it at the end if absent, stores the new list, then passes a copy to
 * onSelectionChanged.
 */
package ar.com.velnorex.modo.sdks.design_system.multiselect

import androidx.compose.runtime.MutableState

class ToggleSelectionAction(
    private val selectionState: MutableState<List<String>>,
    private val item: String,
    private val onSelectionChanged: (List<String>) -> Unit
) : () -> Unit {
    override fun invoke() {
        val updatedSelection = selectionState.value.toMutableList()
        if (selectionState.value.contains(item)) {
            // Only the first matching entry is removed, so a duplicated item stays in the
            // selection after one toggle.
            updatedSelection.remove(item)
        } else {
            updatedSelection.add(item)
        }
        selectionState.value = updatedSelection
        onSelectionChanged(selectionState.value.toList())
    }
}
