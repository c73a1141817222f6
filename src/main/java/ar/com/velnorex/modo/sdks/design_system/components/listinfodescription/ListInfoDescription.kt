package ar.com.velnorex.modo.sdks.design_system.components.listinfodescription

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButton
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButtonVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

/**
 * Composable function for showing a ListInfoDescription.
 *
 * @param themeProvider The ThemeProvider for accessing theme configuration.
 * @param iconRes The icon resource ID to display on the left side.
 * @param iconTint The icon resource ID to display on the right side (optional).
 * @param textColor The tint of the right side icon (optional).
 * @param overline The overline text (optional).
 * @param caption The main text content of the ListInfoDescription.
 * @param title The title text (optional).
 * @param onIconClick The callback to be invoked when the right button is clicked (optional).
 * @param onSecondaryClick The callback to be invoked when the row or its chevron button is clicked (optional).
 */
@Composable
fun ListInfoDescription(
    themeProvider: ThemeProvider = get<ThemeProvider>(),
    @DrawableRes iconRes: Int? = R.drawable.icon_simple_flag,
    @DrawableRes iconTint: Int? = null,
    textColor: Color? = null,
    overline: String? = null,
    caption: String,
    title: String? = null,
    onIconClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    // Remembered so the same interaction source survives recomposition; it is used only by the row
    // click modifier.
    val source = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let { base ->
                if (onSecondaryClick != null) {
                    base.clickableWithoutRippleAndTransparent(
                        interactionSource = source,
                        onClick = onSecondaryClick
                    )
                } else {
                    base
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            iconResId = iconRes,
            contentDescription = stringResource(R.string.a11y_generic_icon),
            width = themeProvider.iconDimension.small,
            height = themeProvider.iconDimension.medium,
            tint = themeProvider.colors.default10,
            background = themeProvider.colors.dark
        )
        Spacer(modifier = Modifier.width(themeProvider.spacing.xSmall))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null overline or title is skipped entirely, but an empty string still adds a Text,
            // so the stack always reads overline, caption, title.
            if (overline != null) {
                Text(
                    text = overline,
                    color = themeProvider.colors.textGray,
                    style = themeProvider.typography.captionRegular
                )
            }
            Text(
                text = caption,
                color = themeProvider.colors.textLight,
                style = themeProvider.typography.captionMedium
            )
            if (title != null) {
                Text(
                    text = title,
                    color = themeProvider.colors.textGray,
                    style = themeProvider.typography.titleRegular
                )
            }
        }
        // The chevron reuses onSecondaryClick, so tapping it or anywhere on the row runs the same
        // callback. It appears only when the row itself is clickable.
        if (onSecondaryClick != null) {
            NavigationButton(
                customIcon = R.drawable.icon_simple_chevronright,
                variant = NavigationButtonVariant.CUSTOM,
                onClick = onSecondaryClick
            )
        }
        // The trailing action button appears only when both a drawable (iconTint) and onIconClick
        // are given; either alone draws nothing. textColor tints that drawable, falling back to
        // the theme default color.
        if (iconTint != null && onIconClick != null) {
            NavigationButton(
                customIcon = iconTint,
                customColor = textColor ?: themeProvider.colors.default,
                variant = NavigationButtonVariant.CUSTOM,
                onClick = onIconClick
            )
        }
    }
}
