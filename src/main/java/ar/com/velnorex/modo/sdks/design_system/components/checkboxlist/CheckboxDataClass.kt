/*
 * Holds one checkbox entry's label, optional helper text and mutable state, which starts as
 * DEFAULT.
 */
package ar.com.velnorex.modo.sdks.design_system.components.checkboxlist

import ar.com.velnorex.modo.sdks.design_system.components.checkbox.CheckboxState

data class CheckboxDataClass(
    var state: CheckboxState = CheckboxState.DEFAULT,
    val label: String,
    val helperText: String? = null,
)
