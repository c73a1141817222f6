/*
 * Renders a rounded, clickable selection row with an optional round bank icon, a title and
 * description column, and a check icon on the right. The caller passes selected and disabled, and
 * the row derives a status from them. Colors come from that status and the theme, while the
 * variant picks padding, height and width through getRadioButtonSectionsProps. Screen readers get
 * one combined content description built from the texts and the state. Selection is not kept here:
 * onClick only reports the tap, and the caller must pass the new selected value back.
 */
package ar.com.velnorex.modo.sdks.design_system.components.radioButtonSection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.components.radiobuttoncheckicon.RadioButtonCheckIcon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The row is stateless, so the caller owns selected and must update it in onClick. When disabled,
 * the row ignores taps and drops the check icon, but it still draws its texts and bank icon.
 */
@Composable
fun RadioButtonSection(
    modifier: Modifier = Modifier,
    bankIconUrl: String? = null,
    title: String? = null,
    description: String? = null,
    selected: Boolean,
    disabled: Boolean = false,
    variant: RadioButtonSectionVariant,
    provider: ThemeProvider = get(),
    onClick: () -> Unit
) {
    // The status is computed first because the styles lookup needs it; the label and the variant
    // props do not depend on it.
    val buttonStatus = defineRadioButtonSectionStatus(selected, disabled)
    val stylesStatus = getRadioButtonSectionStylesStatus(buttonStatus, disabled, provider)
    val label = createAccessibilityLabel(title, description, disabled, selected)
    val props = getRadioButtonSectionsProps(variant, provider)
    // Modifier order matters here. Clip comes before background and clickable, so the fill and the
    // touch ripple stay inside the rounded corners. Padding comes after clickable, so the padded
    // edges still take taps. The border gets the same radius so its outline matches the clip. The
    // 0.dp width fallback is read only when fillMaxWith is false, and both such variants set a
    // width.
    Row(modifier = modifier
        .clip(RoundedCornerShape(provider.radius.large))
        .manageWidth(fillMaxWith = props.fillMaxWith, width = props.width ?: 0.dp)
        .background(color = stylesStatus.backgroundColor)
        .border(BorderStroke(2.dp, stylesStatus.strokeColor), RoundedCornerShape(provider.radius.large))
        .clickable(
            enabled = !disabled,
            onClick = { onClick() }
        )
        .padding(
            start = props.paddingStart,
            end = props.paddingEnd,
        )
        .height(props.height)
        .semantics { contentDescription = label },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon appears whenever a URL is given, in any variant.
            if (bankIconUrl != null) {
                BankIconRadioButtonSection(bankIconUrl)
            }
            // The gap after the icon depends on description, not on the icon. With
            // SIMPLE_WITH_ICON and a description, an xxSmall gap appears; with no description, the
            // text sits right against the icon. Variants without bankIconSpacer add nothing.
            if (description != null) {
                props.bankIconSpacer?.let {
                    Spacer(modifier = Modifier.width(it))
                }
            }

            Content(
                title,
                description,
                stylesStatus.fontColor,
                provider
            )
            // The trailing xxSmall gap appears only when a description is present, keeping the
            // text away from the check icon.
            if (description != null) Spacer(modifier = Modifier.width(provider.spacing.xxSmall))
        }
        // Disabled rows show no check icon, so their state is conveyed only by colors and the
        // label.
        if (!disabled) RadioButtonCheckIcon(selected)
    }
}

/**
 * Loads the bank logo clipped to a circle. size(height) makes it square, so width only affects the
 * placeholder, which reserves the same box while the image loads.
 */
@Composable
private fun BankIconRadioButtonSection(
    bankIconUrl: String,
    width: Dp = ThemeBaseStyles.IconDimension.medium,
    height: Dp = ThemeBaseStyles.IconDimension.medium
) {
    MainImage(
        modifier = Modifier
            .size(height)
            .clip(CircleShape),
        url = bankIconUrl,
        contentDescription = stringResource(R.string.a11y_bank_logo),
        placeholder = { Spacer(modifier = Modifier.size(width = width, height = height)) }
    )
}

// The texts are hidden from accessibility; the whole row carries the combined label.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Content(
    title: String? = null,
    description: String? = null,
    color: Color,
    provider: ThemeProvider
) {
    // The title sits above the description, and each line appears only when non-null. Both use the
    // status font color, with the medium caption style for the title and the regular caption style
    // for the description.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            Text(
                modifier = Modifier.semantics { invisibleToUser() },
                text = title,
                color = color,
                style = provider.typography.captionMedium
            )
        }

        if (description != null) {
            Text(
                modifier = Modifier.semantics { invisibleToUser() },
                text = description,
                color = color,
                style = provider.typography.captionRegular
            )
        }
    }
}

/**
 * This is composable only because stringResource needs a composition. A null title or description
 * gets a decoded fallback. The state text is chosen with disabled taking priority over selected.
 * Empty parts are filtered out before joining with the decoded separator. For example, title
 * "Visa", description "Debit", disabled true and selected true give "Visa", "Debit" and the
 * disabled text, joined by that separator.
 */
@Composable
private fun createAccessibilityLabel(
    title: String?,
    description: String?,
    disabled: Boolean,
    selected: Boolean
): String {
    val safeTitle = title ?: StringDecoder.decode("GTuY")
    val safeDescription = description ?: StringDecoder.decode("GTuY")

    val state = when {
        disabled -> stringResource(R.string.cD_radio_button_section_state_disabled)
        selected -> stringResource(R.string.cD_radio_button_section_state_selected)
        else -> stringResource(R.string.cD_radio_button_section_state_unselected)
    }

    val sep = StringDecoder.decode("GTuz")

    return listOf(safeTitle, safeDescription, state)
        .filter { it.isNotEmpty() }
        .joinToString(separator = sep)
}

/**
 * Maps each variant to its layout sizes. The DOUBLE variants are 70.dp tall and the rest are
 * 48.dp. Only the WITH_ICON variants get bankIconSpacer: xSmall for double and xxSmall for simple.
 * The when has no else branch, so a new variant will not compile until it gets a case here.
 */
fun getRadioButtonSectionsProps(
    variant: RadioButtonSectionVariant,
    themeProvider: ThemeProvider
): RadioButtonSectionProps {
    return when (variant) {
        RadioButtonSectionVariant.DOUBLE_WITH_ICON -> RadioButtonSectionProps(
            paddingStart = themeProvider.spacing.xSmall,
            paddingEnd = themeProvider.spacing.xxSmall,
            bankIconSpacer = themeProvider.spacing.xSmall,
            height = 70.dp,
            fillMaxWith = true
        )

        RadioButtonSectionVariant.DOUBLE -> RadioButtonSectionProps(
            paddingStart = themeProvider.spacing.regular,
            paddingEnd = themeProvider.spacing.xxSmall,
            height = 70.dp,
            fillMaxWith = true
        )

        RadioButtonSectionVariant.SIMPLE_WITH_ICON -> RadioButtonSectionProps(
            paddingStart = themeProvider.spacing.xSmall,
            paddingEnd = themeProvider.spacing.xxSmall,
            bankIconSpacer = themeProvider.spacing.xxSmall,
            height = 48.dp,
            fillMaxWith = true
        )

        RadioButtonSectionVariant.SIMPLE -> RadioButtonSectionProps(
            paddingStart = themeProvider.spacing.regular,
            paddingEnd = themeProvider.spacing.xxSmall,
            height = 48.dp,
            fillMaxWith = true
        )

        // FIXED_WIDTH and COMPACT are the only variants that do not fill the width. COMPACT is a
        // 48 by 48 square with 6.dp padding on each side, which leaves 36.dp inside.
        RadioButtonSectionVariant.FIXED_WIDTH -> RadioButtonSectionProps(
            paddingStart = themeProvider.spacing.regular,
            paddingEnd = themeProvider.spacing.xxSmall,
            height = 48.dp,
            fillMaxWith = false,
            width = 160.dp
        )

        RadioButtonSectionVariant.COMPACT -> RadioButtonSectionProps(
            paddingStart = 6.dp,
            paddingEnd = 6.dp,
            height = 48.dp,
            fillMaxWith = false,
            width = 48.dp
        )
    }
}

/**
 * Chooses between stretching to the parent's max width and a fixed width; the width argument is
 * ignored when fillMaxWith is true.
 */
private fun Modifier.manageWidth(fillMaxWith: Boolean, width: Dp): Modifier {
    return if (fillMaxWith) {
        fillMaxWidth()
    } else {
        width(width)
    }
}
