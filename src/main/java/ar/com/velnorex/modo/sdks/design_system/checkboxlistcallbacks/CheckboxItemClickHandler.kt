/*
 * Per-entry click callback for a checkbox list. When run, it forwards the option map, the onClick
 * listener, the selected flag and the entry's key to `CheckboxList$onClick`.
 */
package ar.com.velnorex.modo.sdks.design_system.checkboxlistcallbacks

import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.`CheckboxList$onClick`

class CheckboxItemClickHandler(
    val item: Map.Entry<String, Boolean>,
    val options: Map<String, Boolean>,
    val onClick: (Map<String, Boolean>) -> Unit,
    val selected: Boolean
) : () -> Unit {
    override fun invoke() {
        `CheckboxList$onClick`(options, onClick, selected, item.key)
    }
}
