/*
 * Click callback for one checkbox entry. Invoking it passes the whole option map, the caller's
 * onClick, the selected flag and this entry's key to `CheckboxList$onClick`.
 */
package ar.com.velnorex.modo.sdks.design_system.checkboxlistcallbacks

import ar.com.velnorex.modo.sdks.design_system.components.checkboxlist.`CheckboxList$onClick`

class CheckboxItemClickAction(
    val item: Map.Entry<String, Boolean>,
    val options: Map<String, Boolean>,
    val onClick: (Map<String, Boolean>) -> Unit,
    val selected: Boolean
) : () -> Unit {
    override fun invoke() {
        `CheckboxList$onClick`(options, onClick, selected, item.key)
    }
}
