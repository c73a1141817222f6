/*
 * Builds a checkbox on top of SelectableButton by turning a CheckboxState into a StateData that
 * holds the icon, title color and style, helper color and click callback. The same ThemeProvider,
 * taken from Koin by default, supplies the colors for that mapping and is also passed to the
 * button. Title and subtitle are passed straight to the button. The callback is forwarded
 * unchanged for every state, DISABLED included, so this code never drops or replaces it.
 */
package ar.com.velnorex.modo.sdks.design_system.components.checkbox

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButton
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.SelectableButtonPosition
import ar.com.velnorex.modo.sdks.design_system.components.selectablebutton.StateData
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * Composable Checkbox.
 * This is essentially a SelectableButton with preset styling.
 */
@Composable
fun Checkbox(
    titleLabel: String,
    subtitle: String? = null,
    state: CheckboxState = CheckboxState.DEFAULT,
    position: SelectableButtonPosition = SelectableButtonPosition.LEFT,
    provider: ThemeProvider = get(),
    onClick: (() -> Unit)? = null
) {
    // Delegate to SelectableButton with mapped checkbox states
    SelectableButton(
        title = titleLabel,
        subtitle = subtitle,
        state = checkboxStates(state, onClick, provider),
        position = position,
        provider = provider
    )
}

/**
 * Maps a checkbox state to the icon, colors and text style of the SelectableButton.
 */
private fun checkboxStates(
    state: CheckboxState,
    onClick: (() -> Unit)? = null,
    themeProvider: ThemeProvider,
): StateData {
    // The when is used as a return value and has no else branch, so a new CheckboxState value
    // without its own branch will not compile.
    return when (state) {
        // SELECTED is the only state that styles the title with bodyMedium. Every other state uses
        // bodyRegular.
        CheckboxState.SELECTED -> StateData(
            icon = R.drawable.icon_simple_checkbox_selected,
            titleColor = themeProvider.colors.textLight,
            titleStyle = themeProvider.typography.bodyMedium,
            helperColor = themeProvider.colors.textGray,
            onClick = onClick
        )
        // DISABLED is the only state that sets the title in textGray instead of textLight. It
        // still passes onClick through.
        CheckboxState.DISABLED -> StateData(
            icon = R.drawable.icon_simple_checkbox_disabled,
            titleColor = themeProvider.colors.textGray,
            titleStyle = themeProvider.typography.bodyRegular,
            helperColor = themeProvider.colors.textGray,
            onClick = onClick
        )
        CheckboxState.DEFAULT -> StateData(
            icon = R.drawable.icon_simple_checkbox_default,
            titleColor = themeProvider.colors.textLight,
            titleStyle = themeProvider.typography.bodyRegular,
            helperColor = themeProvider.colors.textGray,
            onClick = onClick
        )
        // ERROR keeps the default title look and switches only the helper color, from textGray to
        // systemErrorDark.
        CheckboxState.ERROR -> StateData(
            icon = R.drawable.icon_simple_checkbox_error,
            titleColor = themeProvider.colors.textLight,
            titleStyle = themeProvider.typography.bodyRegular,
            helperColor = themeProvider.colors.systemErrorDark,
            onClick = onClick
        )
        // INDETERMINATED uses the same colors and style as DEFAULT and differs only in its icon.
        CheckboxState.INDETERMINATED -> StateData(
            icon = R.drawable.icon_simple_checkbox_indeterminated,
            titleColor = themeProvider.colors.textLight,
            titleStyle = themeProvider.typography.bodyRegular,
            helperColor = themeProvider.colors.textGray,
            onClick = onClick
        )
    }
}
