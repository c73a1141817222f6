/*
 * Renders a rounded account row for the design system: a bank icon, the account name with an
 * optional star, a second row, and a trailing radio button or chevron. The second row shows either
 * a looping Lottie skeleton or content supplied by the styles. AccountSelector derives a variant
 * from expansion and error level, builds styles from it, and hands those styles to AccountDetails,
 * whose second row is drawn by styles.secondRowContent. The balance toggle lives in local state
 * seeded from isSelected and reported through onSelected. isButtonDisabled gates both the row
 * click and the trailing icon, and getAccountDescription builds the single merged accessibility
 * label read for the whole row.
 */
package ar.com.velnorex.modo.sdks.design_system.components.accountselector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.parseAmountToContentDescription
import ar.com.velnorex.modo.sdks.design_system.components.accountdropdown.BankIcon
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.radiobuttoncheckicon.RadioButtonCheckIcon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Minimum height of the second row, so switching between the loading skeleton and the styled
 * content keeps the box at least this tall.
 */
val secondRowContainerHeight = 28.dp

/**
 * Draws the name row and the second row. The column is hidden from accessibility because
 * AccountSelector supplies one merged description. isHidden adds a star icon before the name, and
 * isEnabled swaps the second row for the loading skeleton.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun AccountDetails(
    accountName: String,
    isHidden: Boolean = false,
    isEnabled: Boolean = false,
    styles: AccountSelectorStyles,
    themeProvider: ThemeProvider = get(),
) {
    Column(
        modifier = Modifier.semantics { invisibleToUser() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isHidden) {
                Icon(
                    iconResId = R.drawable.icon_simple_starselected,
                    width = themeProvider.iconDimension.xSmall,
                    height = themeProvider.iconDimension.xSmall,
                    tint = themeProvider.colors.default,
                )
            }

            // The 2dp gap is drawn whether or not the star shows, so the name is always offset by
            // it.
            Spacer(modifier = Modifier.width(2.dp))

            Text(
                modifier = Modifier.semantics { invisibleToUser() },
                text = accountName,
                style = themeProvider.typography.callOutRegular,
                color = themeProvider.colors.textGray,
                maxLines = 1,
            )
        }

        Spacer(modifier = Modifier.height(2.dp))

        Box(
            modifier =
            Modifier.heightIn(min = secondRowContainerHeight),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (isEnabled) {
                LoadingAccountBalanceLottie(themeProvider = themeProvider)
            } else {
                styles.secondRowContent()
            }
        }
    }
}

/**
 * All arguments below are passed by position. AccountDetails receives isEnabled as its isHidden
 * and isLoading as its isEnabled. ActionIcon receives isExpanded as its checked state and
 * isClickable as its hide flag.
 */
@Composable
fun AccountSelector(
    title: String,
    accountNumber: String?,
    subtitle: String? = null,
    balanceText: String = StringDecoder.decode("GtFD"),
    isLoading: Boolean = false,
    isEnabled: Boolean = false,
    isSelected: Boolean = false,
    isError: Boolean = false,
    isExpanded: Boolean = false,
    isClickable: Boolean = false,
    type: AccountSelectorType = AccountSelectorType.NONE,
    errorLevel: AccountSelectorErrorLevel? = null,
    accountDescription: String = StringDecoder.decode("GtFM"),
    themeProvider: ThemeProvider = get(),
    onSelected: ((isSelected: Boolean) -> Unit)? = null,
    onClick: () -> Unit,
) {
    val variant = defineAccountSelectorVariant(selected = isExpanded, errorLevel = errorLevel)
    // Keyed on isSelected, so a new value from the caller resets the local toggle. Between such
    // changes the toggle flips on its own, and each flip is reported through onSelected.
    var isAccountSelected by remember(isSelected) { mutableStateOf(isSelected) }

    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // NONE leaves the row without click handling. For other types the click is enabled only when
    // isClickable is false and errorLevel is not ERROR, e.g. isClickable = true gives enabled =
    // false.
    val clickModifier =
        if (type == AccountSelectorType.NONE) {
            Modifier
        } else {
            Modifier.clickableWithoutRippleAndTransparent(
                interactionSource = interactionSource,
                enabled = !isButtonDisabled(isClickable, errorLevel),
                onClick = { onClick() },
            )
        }

    // Styles carry the background and stroke colors plus the second-row content. isAccountSelected
    // is passed as balanceHidden, so each toggle recomposes the styles with the new value.
    val styles =
        getAccountSelectorStyles(
            variant = variant,
            balance = subtitle,
            currencySymbol = balanceText,
            balanceHidden = isAccountSelected,
            hasEyeIcon = isError,
            isDisabled = isClickable,
            errorMessage = accountDescription,
            onToggleBalance = {
                isAccountSelected = !isAccountSelected
                onSelected?.invoke(isAccountSelected)
            },
            themeProvider = themeProvider,
        )

    // Clip comes before background so the fill follows the rounded corners. The click modifier
    // sits before padding so the padded area is also clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(themeProvider.radius.large),
            )
            .background(styles.backgroundColor)
            .border(
                border = BorderStroke(2.dp, styles.strokeColor),
                shape = RoundedCornerShape(themeProvider.radius.large),
            )
            .then(clickModifier)
            .padding(
                start = themeProvider.spacing.xxSmall,
                top = themeProvider.spacing.xxSmall,
                bottom = themeProvider.spacing.xxSmall,
                end = themeProvider.spacing.xxSmall,
            )
            .semantics(mergeDescendants = true) {
                // mergeDescendants with one explicit description makes the row a single
                // accessibility node. A null subtitle becomes an empty balance string.
                contentDescription = getAccountDescription(title, subtitle.orEmpty(), isEnabled)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The bank icon is drawn only when an account number is given.
            accountNumber?.let { value ->
                BankIcon(
                    accountNumber = value,
                    themeProvider = themeProvider,
                    containerSize = themeProvider.iconDimension.large,
                    imageSize = themeProvider.iconDimension.medium,
                )
            }

            Spacer(modifier = Modifier.width(themeProvider.spacing.xxSmall))
            AccountDetails(title, isEnabled, isLoading, styles)
            Spacer(modifier = Modifier.width(themeProvider.spacing.xxSmall))
        }
        ActionIcon(type, isExpanded, isClickable, errorLevel)
    }
}

@Composable
fun ActionIcon(
    type: AccountSelectorType,
    isEnabled: Boolean = false,
    isVisible: Boolean = false,
    errorLevel: AccountSelectorErrorLevel? = null,
    themeProvider: ThemeProvider = get(),
) {
    // Nothing is drawn when isVisible is true or the error level is ERROR, the same rule that
    // disables the row click.
    if (isButtonDisabled(isVisible, errorLevel)) return

    // Any other type draws nothing.
    when (type) {
        AccountSelectorType.RADIO_BUTTON -> {
            RadioButtonCheckIcon(checked = isEnabled)
        }

        AccountSelectorType.CHEVRON -> {
            Icon(
                iconResId = R.drawable.icon_simple_chevronright,
                contentDescription = stringResource(R.string.a11y_arrow_right),
                tint = themeProvider.colors.textLight,
            )
        }

        else -> {
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun LoadingAccountBalanceLottie(themeProvider: ThemeProvider) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.selector_skeleton),
    )
    // Loops the skeleton animation forever while it stays composed.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )
    val backgroundColorArgb = themeProvider.colors.gray08.toArgb()
    val indicatorColorArgb = themeProvider.colors.opacityBlack05.toArgb()
    // Recolors the skeleton's background and indicator layers from theme colors, sending each
    // color's opacity separately as its alpha byte. For ARGB 0x80FFFFFF, shifting right 24 and
    // masking gives 128; the mask drops the sign bits that the shift copies from a negative Int.
    val dynamicProperties =
        rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                value = backgroundColorArgb,
                keyPath = *ACCOUNT_SELECTOR_LOADING_SKELETON_BACKGROUND_KEYPATH,
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.OPACITY,
                value = (backgroundColorArgb shr 24) and 0xFF,
                keyPath = *ACCOUNT_SELECTOR_LOADING_SKELETON_BACKGROUND_KEYPATH,
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR,
                value = indicatorColorArgb,
                keyPath = *ACCOUNT_SELECTOR_LOADING_SKELETON_INDICATOR_KEYPATH,
            ),
            rememberLottieDynamicProperty(
                property = LottieProperty.OPACITY,
                value = (indicatorColorArgb shr 24) and 0xFF,
                keyPath = *ACCOUNT_SELECTOR_LOADING_SKELETON_INDICATOR_KEYPATH,
            ),
        )

    // Fixed at 100dp wide and the theme's medium spacing tall, and hidden from accessibility like
    // the rest of the details.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier =
        Modifier
            .semantics { invisibleToUser() }
            .width(100.dp)
            .height(themeProvider.spacing.medium),
        applyOpacityToLayers = true,
        dynamicProperties = dynamicProperties,
    )
}

/**
 * Builds the spoken label from five parts: a prefix chosen by isFavorite, a type prefix chosen by
 * whether title contains a given substring, the name, the last digits and the balance read as an
 * amount. For title "Savings ****1234", dropLast(8) gives "Savings " and takeLast(4) gives "1234".
 * A title shorter than 8 characters yields an empty name, and one shorter than 4 is used whole as
 * the digits.
 */
fun getAccountDescription(
    title: String,
    balance: String,
    isFavorite: Boolean,
): String {
    val favoritePrefix =
        if (isFavorite) StringDecoder.decode("GtFR") else StringDecoder.decode("GtF0")
    val accountName = title.dropLast(8)
    val lastDigits = title.takeLast(4)

    val accountTypePrefix =
        if (title.contains(StringDecoder.decode("GtFs"))) {
            StringDecoder.decode("GtFd")
        } else {
            StringDecoder.decode("GtFI")
        }

    return favoritePrefix + " " + accountTypePrefix + StringDecoder.decode("GtFv") + accountName +
        StringDecoder.decode("GtFr") + lastDigits + StringDecoder.decode("GtFS") +
        balance.parseAmountToContentDescription(decimals = null)
}

/**
 * Identity comparison works because enum entries are singletons; a null errorLevel never matches.
 */
private fun isButtonDisabled(disabled: Boolean, errorLevel: AccountSelectorErrorLevel?): Boolean =
    disabled || errorLevel === AccountSelectorErrorLevel.ERROR
