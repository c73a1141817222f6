/*
 * One list item's label, optional helper text and changeable check state, which starts UNCHECKED.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radiobuttonlist

import ar.com.velnorex.modo.sdks.design_system.components.radiobutton.RadioButtonState

data class RadioButtonDataClass(
    var state: RadioButtonState = RadioButtonState.UNCHECKED,
    val label: String,
    val helperText: String? = null,
)
