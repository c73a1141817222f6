/*
 * Draws a radio button by handing a title, an optional subtitle and a position to the shared
 * selectable button. It turns the radio state into that button's icon, colors, type style and
 * click handler. The theme provider defaults to one resolved through Koin, and the same provider
 * styles both the state data and the selectable button.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radiobutton

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButton
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonPosition
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.StateData
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * The click handler is not wrapped here; it goes unchanged into the state data for every state,
 * DISABLED included.
 */
@Composable
fun RadioButton(
    titleLabel: String,
    subtitle: String? = null,
    state: RadioButtonState = RadioButtonState.UNCHECKED,
    position: SelectableButtonPosition = SelectableButtonPosition.LEFT,
    provider: ThemeProvider = get(),
    onClick: (() -> Unit)? = null
) {
    SelectableButton(
        title = titleLabel,
        subtitle = subtitle,
        state = radioButtonStates(state, onClick, provider),
        position = position,
        provider = provider
    )
}

/**
 * Each state gets its own icon; beyond that, CHECKED alone uses the medium body style, DISABLED
 * alone grays the title, and ERROR alone tints the helper text with the dark error color.
 */
private fun radioButtonStates(state: RadioButtonState, onClick: (() -> Unit)? = null, themeProvider: ThemeProvider): StateData =
    when (state) {

        RadioButtonState.CHECKED -> {
            StateData(
                icon = R.drawable.icon_simple_radio_button_selected,
                titleColor = themeProvider.colors.textLight,
                titleStyle = themeProvider.typography.bodyMedium,
                helperColor = themeProvider.colors.textGray,
                onClick = onClick
            )
        }
        RadioButtonState.DISABLED -> {
            StateData(
                icon = R.drawable.icon_simple_radio_button_disabled,
                titleColor = themeProvider.colors.textGray,
                titleStyle = themeProvider.typography.bodyRegular,
                helperColor = themeProvider.colors.textGray,
                onClick = onClick
            )
        }
        RadioButtonState.UNCHECKED -> {
            StateData(
                icon = R.drawable.icon_simple_radio_button_default,
                titleColor = themeProvider.colors.textLight,
                titleStyle = themeProvider.typography.bodyRegular,
                helperColor = themeProvider.colors.textGray,
                onClick = onClick
            )
        }
        // The title stays textLight as in UNCHECKED, so the error shows only through the icon and
        // the helper color.
        RadioButtonState.ERROR -> {
            StateData(
                icon = R.drawable.icon_simple_radio_button_error,
                titleColor = themeProvider.colors.textLight,
                titleStyle = themeProvider.typography.bodyRegular,
                helperColor = themeProvider.colors.systemErrorDark,
                onClick = onClick
            )
        }
    }
