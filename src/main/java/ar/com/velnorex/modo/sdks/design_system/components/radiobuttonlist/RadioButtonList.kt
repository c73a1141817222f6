package ar.com.velnorex.modo.sdks.design_system.components.radiobuttonlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.components.radiobutton.RadioButton
import ar.com.velnorex.modo.sdks.design_system.components.radiobutton.RadioButtonState
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonPosition

/**
 * Describes a list of radio button elements
 *
 * @property position position of the radio button that determines the alignment with the text block
 * @property error determines if the list is in error state
 * @property horizontal determines if the list flow is horizontal
 * @property options determines the elements of type RadioButtonDataClass and the
 * corresponding key/identifier
 */
@Suppress("LongMethod", "CallbackCount")
@Composable
public fun RadioButtonList(
    position: SelectableButtonPosition = SelectableButtonPosition.LEFT,
    error: Boolean = false,
    horizontal: Boolean = true,
    options: Map<String, RadioButtonDataClass>,
    groupName: String? = null,
    onSelect: (Map<String, RadioButtonDataClass>, String) -> Unit,
) {
    /**
     * Unchecks the previously selected option, checks the clicked one and reports
     * the updated options, unless the clicked option was disabled.
     */
    fun onClick(key: String) {
        // Changes go to a copy so the caller's map is left as is. The new state reaches the caller
        // only through onSelect.
        val updatedOptions = options.toMutableMap()
        // groupName is used as the key of the currently selected option. If it is null or not in
        // the map, nothing is unchecked.
        groupName?.let { selected ->
            updatedOptions[selected]?.let { updatedOptions[selected] = it.copy(state = RadioButtonState.UNCHECKED) }
        }
        // A key missing from the map checks nothing, but onSelect is still called with it.
        updatedOptions[key]?.let {
            updatedOptions[key] = it.copy(state = RadioButtonState.CHECKED)
            // `it` still holds the value from before the copy, so a disabled option is detected
            // here. Returning skips onSelect, and the updated copy is dropped.
            if (it.state == RadioButtonState.DISABLED) {
                return
            }
        }
        onSelect(updatedOptions, key)
    }

    if (horizontal) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            for (entry in options) {
                // Each item is sized to its widest content, so the outer SpaceBetween spreads the
                // leftover width between items.
                Row(
                    modifier =
                        Modifier
                            .width(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    RadioButton(
                        entry.value.label,
                        entry.value.helperText,
                        checkError(
                            error,
                            entry.value.state,
                            groupName,
                        ),
                        position,
                        onClick =
                            if (entry.value.state != RadioButtonState.DISABLED) {
                                { onClick(entry.key) }
                            } else {
                                // Disabled options get no click handler, so tapping them does
                                // nothing.
                                null
                            },
                    )
                }
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The inner column wraps its content and left-aligns the buttons, while the outer
            // column centers that block.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                for (entry in options) {
                    RadioButton(
                        entry.value.label,
                        entry.value.helperText,
                        checkError(
                            error,
                            entry.value.state,
                            groupName,
                        ),
                        position,
                        onClick =
                            if (entry.value.state !=
                                RadioButtonState.DISABLED
                            ) {
                                { onClick(entry.key) }
                            } else {
                                null
                            },
                    )
                }
            }
        }
    }
}

/**
 * Returns [RadioButtonState.ERROR] when the list is in error state, the button is not
 * [RadioButtonState.DISABLED] and no item has been selected yet; otherwise the given state.
 *
 * @return value of an [RadioButtonState]
 */
private fun checkError(
    error: Boolean,
    state: RadioButtonState,
    lastItemSelected: String?,
): RadioButtonState =
    if (error && state != RadioButtonState.DISABLED && lastItemSelected == null) {
        // Error is shown only while groupName is null, i.e. no option has been selected yet.
        RadioButtonState.ERROR
    } else {
        state
    }
