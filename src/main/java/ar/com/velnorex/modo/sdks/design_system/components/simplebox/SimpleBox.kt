/*
 * Renders a centered, themed block with an icon above a caption, then a primary action button and
 * an optional second button. One background type chooses both the caption color and the button
 * variant, so text and buttons always match. The theme provider supplies colors, spacing and
 * typography to every child and is resolved through Koin by default. The preview stacks a light
 * and a dark instance, taking its theme from a preview parameter.
 */
package ar.com.velnorex.modo.sdks.design_system.components.simplebox

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The icon is drawn square at iconSize. The secondary button appears only when both its label and
 * its callback are given.
 */
@Composable
fun SimpleBox(
    provider: ThemeProvider = get(),
    @DrawableRes
    icon: Int,
    iconDescription: String,
    iconSize: Dp = ThemeBaseStyles.IconDimension.xxLarge,
    text: String,
    buttonText: String,
    onPrimaryClick: () -> Unit,
    secondaryButtonText: String? = null,
    onSecondaryClick: (() -> Unit)? = null,
    backgroundType: SimpleBoxBackgroundType = SimpleBoxBackgroundType.LIGHT,
) {
    // The outer column fills the available width and carries a test tag for UI tests. Its children
    // are centered both ways.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(StringDecoder.decode("GTzE")),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both `when` expressions have no else branch, so they must cover every background type.
        // Adding a new type means adding a branch here and in buttonVariant, or the code will not
        // compile.
        val textColor =
            when (backgroundType) {
                SimpleBoxBackgroundType.LIGHT -> provider.colors.textLight
                SimpleBoxBackgroundType.DARK -> provider.colors.textDark
            }
        val buttonVariant =
            when (backgroundType) {
                SimpleBoxBackgroundType.LIGHT -> MainButtonVariants.LIGHT
                SimpleBoxBackgroundType.DARK -> MainButtonVariants.DARK
            }
        // The inner column keeps the icon and caption together with an xxSmall gap between them.
        // The larger medium gap that follows separates this pair from the buttons.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The same iconSize is passed as width and height. With the default xxLarge dimension,
            // for example, the icon is that size on both sides.
            Icon(
                provider = provider,
                iconResId = icon,
                contentDescription = iconDescription,
                width = iconSize,
                height = iconSize,
            )
            Spacer(
                modifier =
                    Modifier.height(provider.spacing.xxSmall),
            )
            Text(
                text = text,
                color = textColor,
                textAlign = TextAlign.Center,
                style = provider.typography.overLineMRegular,
            )
        }
        Spacer(
            modifier =
                Modifier.height(provider.spacing.medium),
        )
        // The primary action is styled as ButtonType.SECONDARY. It shares the variant chosen from
        // the background type with the optional tertiary button.
        MainButton(
            text = buttonText,
            onClick = { onPrimaryClick() },
            type = ButtonType.SECONDARY,
            variants = buttonVariant,
            themeProvider = provider,
        )
        Spacer(
            modifier =
                Modifier.height(provider.spacing.xxSmall),
        )
        // Both values must be non-null to render the button. A label without a callback, or a
        // callback without a label, shows nothing. Its trailing spacer is emitted only in that
        // case, so a one-button box ends with a single xxSmall spacer.
        if (secondaryButtonText != null && onSecondaryClick != null) {
            MainButton(
                text = secondaryButtonText,
                onClick = { onSecondaryClick() },
                type = ButtonType.TERTIARY,
                variants = buttonVariant,
                themeProvider = provider,
            )
            Spacer(
                modifier =
                    Modifier.height(provider.spacing.xxSmall),
            )
        }
    }
}

/**
 * Both preview instances pass null for the secondary label and callback, so the tertiary button
 * path is never shown here. The first instance relies on the LIGHT default for its background
 * type.
 */
@Preview
@Composable
fun SimpleBoxPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class)
    provider: ThemeProvider,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Estilo Claro (Background Light)
        SimpleBox(
            provider = provider,
            icon = R.drawable.icon_simple_error_connection,
            iconDescription = StringDecoder.decode("GTzM"),
            iconSize = ThemeBaseStyles.IconDimension.xxLarge,
            text = StringDecoder.decode("GTzY"),
            buttonText = StringDecoder.decode("GTzz"),
            onPrimaryClick = {},
            secondaryButtonText = null,
            onSecondaryClick = null,
        )

        // This gap between the two previews is a fixed 8.dp, not a theme spacing value.
        Spacer(modifier = Modifier.height(8.dp))

        // Estilo Oscuro (Background Dark)
        SimpleBox(
            provider = provider,
            icon = R.drawable.icon_simple_error_connection,
            iconDescription = StringDecoder.decode("GTzC"),
            iconSize = ThemeBaseStyles.IconDimension.xxLarge,
            text = StringDecoder.decode("GTzR"),
            buttonText = StringDecoder.decode("GTz0"),
            onPrimaryClick = {},
            secondaryButtonText = null,
            onSecondaryClick = null,
            backgroundType = SimpleBoxBackgroundType.DARK,
        )
    }
}
