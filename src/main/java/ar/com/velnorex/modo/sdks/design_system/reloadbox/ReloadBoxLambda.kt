/*
 * Holds the ReloadBox arguments so the box can be drawn later by CallReloadBox, which passes them
 * positionally, so the field order must match ReloadBox's parameter order.
 */
package ar.com.velnorex.modo.sdks.design_system.reloadbox

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.components.reloadbox.ReloadBox
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ReloadBoxLambda(
    val themeProvider: ThemeProvider,
    val text: String,
    val enabled: Boolean,
    val padding: Dp,
    val onRetry: () -> Unit,
)

@Composable
fun ReloadBoxLambda.CallReloadBox() = ReloadBox(themeProvider, text, enabled, padding, onRetry)
