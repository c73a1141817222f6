/*
 * Holds every argument for a Dropdown call and forwards them unchanged when invoked from a
 * composable context. This lets a fully configured dropdown be stored or passed around as one
 * object and drawn later.
 */
package ar.com.velnorex.modo.sdks.design_system.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import ar.com.velnorex.modo.sdks.design_system.components.dropdown.Dropdown
import ar.com.velnorex.modo.sdks.design_system.components.dropdown.DropdownStatus
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class DropdownComposable(
    private val status: DropdownStatus,
    private val label: String,
    private val textAlign: TextAlign,
    private val enabled: Boolean,
    private val tint: Color?,
    private val theme: ThemeProvider,
    private val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must keep matching Dropdown's parameter
        // list.
        Dropdown(
            status,
            label,
            textAlign,
            enabled,
            tint,
            theme,
            content,
        )
    }
}
