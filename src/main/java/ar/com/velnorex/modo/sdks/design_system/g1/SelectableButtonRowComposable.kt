/*
 * Holds a title, a Modifier and a state for SelectableButtonRow, and renders that row when invoked
 * during composition.
 */
package ar.com.velnorex.modo.sdks.design_system.g1

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonRow
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.StateData

class SelectableButtonRowComposable(
    private val title: String,
    private val modifier: Modifier,
    private val state: StateData,
) {
    @Composable
    operator fun invoke() {
        // Unlike the other selectable-button wrappers in this package, this one passes no theme
        // provider; the caller's modifier goes through unchanged.
        SelectableButtonRow(
            title = title,
            modifier = modifier,
            state = state,
        )
    }
}
