/*
 * Bundles the settings for a CheckboxList (position, selected and enabled flags, the option map,
 * multiSelect and the selection callback) and renders the list when invoked. A configured list
 * therefore fits any composable slot.
 */
package ar.com.velnorex.modo.sdks.design_system.checkboxlistcallbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.CheckboxList
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonPosition

class CheckboxListComposable(
    val position: SelectableButtonPosition,
    val selected: Boolean,
    val enabled: Boolean,
    val options: Map<String, Boolean>,
    val multiSelect: Boolean,
    val onClick: (Map<String, Boolean>) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional and must follow CheckboxList's parameter order. Selected,
        // enabled and multiSelect are all Booleans, so swapping any two would still compile.
        CheckboxList(
            position,
            selected,
            enabled,
            options,
            multiSelect,
            onClick
        )
    }
}
