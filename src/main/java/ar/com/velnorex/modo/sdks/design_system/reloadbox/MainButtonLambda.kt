/*
 * Packs the inputs for a reload button and draws it through CallMainButton as a tertiary
 * MainButton.
 */
package ar.com.velnorex.modo.sdks.design_system.reloadbox

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class MainButtonLambda(
    val height: Dp,
    val onClick: () -> Unit,
    val label: String,
    val enabled: Boolean,
    val themeProvider: ThemeProvider,
)

/**
 * Only height, click handler, label, enabled flag and theme vary; the icon resource and the
 * TERTIARY type are fixed here, and the height becomes a Modifier.height on the button.
 */
@Composable
fun MainButtonLambda.CallMainButton() = MainButton(
    modifier = Modifier.height(height),
    onClick = onClick,
    iconRes = R.drawable.icon_simple_replace_me,
    text = label,
    isEnabled = enabled,
    type = ButtonType.TERTIARY,
    themeProvider = themeProvider,
)
