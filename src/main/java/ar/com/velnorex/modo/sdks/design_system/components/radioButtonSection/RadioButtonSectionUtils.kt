/*
 * Picks a radio button section's status from its selection flag, then maps that status and a
 * separate disabled flag to theme colors. Callers derive the status first and pass it with the
 * disabled flag to the style lookup, which reads every color from the given theme provider.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Yields SELECTED when selected is true and BASE otherwise.
 */
fun defineRadioButtonSectionStatus(selected: Boolean, disabled: Boolean): RadioButtonSectionStatus =
    when (selected) {
        true -> RadioButtonSectionStatus.SELECTED
        false -> RadioButtonSectionStatus.BASE
    }

fun getRadioButtonSectionStylesStatus(
    status: RadioButtonSectionStatus,
    isDisabled: Boolean,
    themeProvider: ThemeProvider
): RadioButtonSectionStyles =
    when (status) {
        RadioButtonSectionStatus.SELECTED ->
            RadioButtonSectionStyles(
                strokeColor = themeProvider.colors.default,
                backgroundColor = themeProvider.colors.opacityWhite00,
                fontColor = themeProvider.colors.textLight
            )
        // Disabled changes only the unselected look: a disabled base section gets a gray03 fill
        // and textGray text, while an enabled one keeps opacityWhite00 and textLight.
        RadioButtonSectionStatus.BASE -> RadioButtonSectionStyles(
            strokeColor = themeProvider.colors.gray08,
            backgroundColor =
            if (isDisabled) themeProvider.colors.gray03
            else themeProvider.colors.opacityWhite00,
            fontColor =
            if (isDisabled) themeProvider.colors.textGray
            else themeProvider.colors.textLight,

        )
    }
