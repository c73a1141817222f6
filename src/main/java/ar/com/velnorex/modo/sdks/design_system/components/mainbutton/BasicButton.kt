/*
 * Draws a design-system button: a rounded, bordered box that shows either a loading spinner or an
 * optional icon followed by centered text. Colors and the font style come from the caller and the
 * ThemeProvider. getIconSize picks the icon size from the font size, and getProgressIndicatorColor
 * picks the spinner color from the variant. An overlay box fills the button and handles the clicks
 * and the accessibility text and state.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mainbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndCustomColor
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * themeProvider defaults to the instance Koin resolves. The state flags do not change
 * backgroundColor, borderColor or textColor here, so the caller passes them already chosen for the
 * button's state; disabledColor is used only as the pressed color.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BasicButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    themeProvider: ThemeProvider = get(),
    backgroundColor: Color,
    borderColor: Color,
    textColor: Color,
    disabledColor: Color,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    iconRes: Int? = null,
    iconTint: Color? = null,
    variant: MainButtonVariants,
    isInactive: Boolean = false,
    fontSizes: FontSizes,
    useIconTint: Boolean = true,
    isFullWidth: Boolean = true,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val iconSize = getIconSize(fontSizes, themeProvider)
    // Any one of isDisabled, isLoading or isInactive makes the button announce the disabled
    // description. Only when all three are false does it announce the enabled one.
    val stateDescription =
        if (!isDisabled && !isLoading && !isInactive) {
            stringResource(R.string.generic_state_enabled_state_description)
        } else {
            stringResource(R.string.generic_state_disabled_state_description)
        }

    // This Row gives the caller's modifier a RowScope, so weight(1f) can stretch the button to
    // full width. The caller's modifier is applied to the inner Box, not to this Row.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The 56dp minimum height fits the loading spinner, which is 30dp plus 10dp padding on
        // each side (50dp). Clip and border use the same rounded shape, so the background and the
        // 1dp stroke line up.
        Box(
            modifier =
                modifier
                    .let { if (isFullWidth) it.weight(1f) else it }
                    .defaultMinSize(minHeight = 56.dp)
                    .clip(RoundedCornerShape(themeProvider.radius.button))
                    .background(backgroundColor)
                    .border(
                        BorderStroke(1.dp, borderColor),
                        RoundedCornerShape(themeProvider.radius.button),
                    )
                    .testTag(StringDecoder.decode("GGBj")),
            contentAlignment = Alignment.Center,
        ) {
            // This box is declared before the content Row and fills the whole button, so it takes
            // the clicks and carries the semantics. The click lambda is rebuilt whenever
            // isDisabled, isLoading or onClick changes. isInactive is not checked, so an inactive
            // button still calls onClick. The press color switches to disabledColor only when no
            // flag is set; otherwise it stays backgroundColor.
            Box(
                Modifier
                    .semantics {
                        contentDescription = text
                        this.stateDescription = stateDescription
                    }
                    .matchParentSize()
                    .clickableWithoutRippleAndCustomColor(
                        interactionSource = interactionSource,
                        normalColor = backgroundColor,
                        pressedColor = if (!isDisabled && !isLoading && !isInactive) disabledColor else backgroundColor,
                        onClick =
                            remember(isDisabled, isLoading, onClick) {
                                { if (!isDisabled && !isLoading) onClick() }
                            },
                    ),
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                when {
                    // While loading, the spinner replaces both the icon and the text, and its
                    // color depends only on the variant.
                    isLoading ->
                        CircularProgressIndicator(
                            modifier =
                                Modifier
                                    .padding(10.dp)
                                    .size(30.dp)
                                    .aspectRatio(1f),
                            color = getProgressIndicatorColor(variant, themeProvider),
                        )
                    else -> {
                        // The tint falls back to textColor when iconTint is null. When useIconTint
                        // is false, no tint is passed at all.
                        if (iconRes != null) {
                            Icon(
                                iconResId = iconRes,
                                contentDescription = text,
                                width = iconSize, height = iconSize,
                                tint = if (useIconTint) iconTint ?: textColor else null,
                            )
                        }
                        Text(
                            text = text,
                            // The surrounding box already announces the text
                            modifier =
                                Modifier
                                    .semantics { invisibleToUser() },
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = fontSizes.getFontSize(themeProvider),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The when has no else because it covers every FontSizes value. SMALL and OVERLINE_MEDIUM get the
 * theme's regular icon dimension and REGULAR gets the medium one; for example, a REGULAR button
 * draws its icon at iconDimension.medium for both width and height.
 */
private fun getIconSize(
    fontSize: FontSizes,
    themeProvider: ThemeProvider,
): Dp =
    when (fontSize) {
        FontSizes.SMALL,
        FontSizes.OVERLINE_MEDIUM,
        -> themeProvider.iconDimension.regular
        FontSizes.REGULAR,
        -> themeProvider.iconDimension.medium
    }
