/*
 * Renders a keyed map of checkboxes, either spread across a row or stacked in a centered column,
 * and turns taps into state changes. It holds no state of its own: a tap builds an updated copy of
 * the map and passes it to function. The caller must store that copy and supply it as map again
 * before the screen changes. Every displayed state goes through checkError first.
 */
package ar.com.velnorex.modo.sdks.design_system.components.checkboxlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.components.checkbox.Checkbox
import ar.com.velnorex.modo.sdks.design_system.components.checkbox.CheckboxState
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonPosition

@Composable
fun CheckboxList(
    position: SelectableButtonPosition = SelectableButtonPosition.LEFT,
    inRow: Boolean = true,
    error: Boolean = false,
    map: MutableMap<String, CheckboxDataClass>,
    tristate: Boolean = false,
    function: (MutableMap<String, CheckboxDataClass>) -> Unit,

    ) {
    // Cycles the clicked entry's state on a copy of the map and reports the copy
    fun onClick(key: String) {
        // The copy leaves the caller's map untouched, and a changed entry is replaced with a
        // data-class copy rather than mutated.
        val item = map.toMutableMap()
        with(item) {
            // Example: with tristate on, a SELECTED entry goes to INDETERMINATED, then DEFAULT,
            // then SELECTED again; with tristate off, SELECTED and DEFAULT simply alternate.
            val toggleState: CheckboxState = if (tristate) {
                CheckboxState.INDETERMINATED
            } else {
                CheckboxState.DEFAULT
            }
            get(key)?.let {
                when (it.state) {
                    CheckboxState.DEFAULT, CheckboxState.ERROR -> {
                        this[key] = it.copy(state = CheckboxState.SELECTED)
                    }

                    CheckboxState.INDETERMINATED -> {
                        this[key] = it.copy(state = CheckboxState.DEFAULT)
                    }

                    CheckboxState.SELECTED -> {
                        this[key] = it.copy(state = toggleState)
                    }
                    else -> {}
                }
            }
        }
        function(item)
    }

    if (inRow) Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        map.entries.forEach { item ->
            Row(
                modifier = Modifier.width(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A disabled entry gets a null onClick, so a tap on it never reaches the local
                // onClick.
                Checkbox(
                    titleLabel = item.value.label,
                    subtitle = item.value.helperText,
                    state = checkError(error, item.value.state),
                    position = position,
                    onClick = if (item.value.state != CheckboxState.DISABLED)
                        { { onClick(item.key) } } else null
                )
            }
        }
    } else Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // The outer column centers the group, while this inner one keeps the checkboxes aligned at
        // their start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            map.entries.forEach {
                Checkbox(
                    titleLabel = it.value.label,
                    subtitle = it.value.helperText,
                    state = checkError(error, it.value.state),
                    position = position,
                    onClick = if (it.value.state != CheckboxState.DISABLED)
                        { { onClick(it.key) } } else null
                )
            }
        }
    }
}

private fun checkError(error: Boolean, state: CheckboxState): CheckboxState {
    // The error flag shows every enabled entry as ERROR without changing its stored state, so a
    // tap still cycles from the stored state.
    return if (error && state != CheckboxState.DISABLED) CheckboxState.ERROR else state
}
