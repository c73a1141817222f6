/*
 * Provides the design-system main button family: MainButton picks one of four composables by
 * ButtonType, and each of them chooses a colour set and hands everything to BasicButton. Each
 * variant asks getButtonTypeDisabledStyles or getButtonTypeEnabledStyles for its own type, variant
 * and theme. It then feeds that result's background, border, text and ripple colours into
 * BasicButton, along with the loading, enabled, width, icon and font-size flags. The ThemeProvider
 * is resolved through Koin's get() when callers omit it, while the previews supply it through
 * ThemeProviderPreviewParameter. The secondary and tertiary composables name their flags
 * differently from the others, so MainButton maps its arguments onto those names.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mainbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType.PRIMARY
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType.PRIMARY_GREY
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType.SECONDARY
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType.TERTIARY
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants.LIGHT
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Composable responsible for displaying the MainButton UI component, this contains a list of
 * [ButtonType] styles that will define the UI behaviour of the button.
 *
 * @param modifier Modifier to be applied to the layout of the button.
 * @param onClick Callback to be invoked when the button is clicked.
 * @param iconRes Resource ID for the icon to be displayed.
 * @param text Text to be displayed on the button.
 * @param isLoading If true the button will display a loading indicator.
 * @param isEnabled If true the button uses the disabled styles.
 * @param variants The variant of the button.
 * @param type The button type that selects which button is displayed.
 * @param themeProvider The color provider to be used for the button.
 */
@Composable
fun MainButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int? = null,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = false,
    type: ButtonType,
    variants: MainButtonVariants = LIGHT,
    fontSizes: FontSizes = FontSizes.REGULAR,
    themeProvider: ThemeProvider = get(),
    isFullWidth: Boolean = true
) {
    // Only the four ButtonType constants listed here render anything. Every branch forwards the
    // modifier, callback, icon, text, variant, theme and font size unchanged.
    when (type) {
        // Primary forwards every flag under the same name. PrimaryButton then combines isEnabled
        // with isLoading before choosing styles.
        PRIMARY -> PrimaryButton(
            modifier = modifier,
            onClick = onClick,
            iconRes = iconRes,
            text = text,
            isLoading = isLoading,
            isEnabled = isEnabled,
            variants = variants,
            themeProvider = themeProvider,
            fontSizes = fontSizes,
            isFullWidth = isFullWidth
        )
        // SecondaryButton takes the same values under other names: isLoading goes into enabled,
        // isEnabled into fullWidth and isFullWidth into loading. SecondaryButton passes enabled on
        // as BasicButton's isLoading, fullWidth as isEnabled and loading as isFullWidth. Each
        // caller value therefore reaches the same BasicButton slot as in the primary grey branch,
        // so isEnabled = true ends up selecting the disabled styles.
        SECONDARY -> SecondaryButton(
            modifier = modifier,
            onClick = onClick,
            iconRes = iconRes,
            text = text,
            enabled = isLoading,
            fullWidth = isEnabled,
            variants = variants,
            themeProvider = themeProvider,
            fontSizes = fontSizes,
            loading = isFullWidth
        )
        // Uses the same argument mapping as the secondary branch, since TertiaryButton has the
        // same parameter names. Keep both branches in step if either signature changes.
        TERTIARY -> TertiaryButton(
            modifier = modifier,
            onClick = onClick,
            iconRes = iconRes,
            text = text,
            enabled = isLoading,
            fullWidth = isEnabled,
            variants = variants,
            themeProvider = themeProvider,
            fontSizes = fontSizes,
            loading = isFullWidth
        )
        // Primary grey uses the MainButton names directly. Unlike PrimaryButton, it does not fold
        // isLoading into the disabled-style check.
        PRIMARY_GREY -> PrimaryGreyButton(
            modifier = modifier,
            onClick = onClick,
            iconRes = iconRes,
            text = text,
            isLoading = isLoading,
            isEnabled = isEnabled,
            variants = variants,
            themeProvider = themeProvider,
            fontSizes = fontSizes,
            isFullWidth = isFullWidth
        )
    }
}

/**
 * Preview that emits a text line followed by a padded sample for each of the primary, secondary
 * and tertiary composables. The ThemeProvider comes from ThemeProviderPreviewParameter rather than
 * Koin, and primary grey has no sample here.
 */
@Preview(showBackground = true)
@Composable
fun MainButtonPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class)
    themeProvider: ThemeProvider
) {
    Text(text = StringDecoder.decode("GGBd"))
    // Each sample sits in a Box with 12 dp of bottom padding and top-start alignment. Only text,
    // an empty click handler, the theme and REGULAR font size are given, so PrimaryButton's
    // defaults apply: not loading, enabled styles, full width.
    Box(modifier = Modifier.padding(bottom = 12.dp), contentAlignment = Alignment.TopStart) {
        PrimaryButton(
            onClick = {},
            text = StringDecoder.decode("GGBI"),
            themeProvider = themeProvider,
            fontSizes = FontSizes.REGULAR
        )
    }
    Text(text = StringDecoder.decode("GGBv"))
    Box(modifier = Modifier.padding(bottom = 12.dp), contentAlignment = Alignment.TopStart) {
        // With SecondaryButton's defaults, enabled and fullWidth are false and loading is true.
        // The sample therefore uses the enabled styles and reaches BasicButton as full width and
        // not loading.
        SecondaryButton(
            onClick = {},
            text = StringDecoder.decode("GGBr"),
            themeProvider = themeProvider,
            fontSizes = FontSizes.REGULAR
        )
    }
    Text(text = StringDecoder.decode("GGBS"))
    Box(modifier = Modifier.padding(bottom = 12.dp), contentAlignment = Alignment.TopStart) {
        // Relies on the same defaults as the secondary sample, so it also shows the enabled colour
        // set at full width.
        TertiaryButton(
            onClick = {},
            text = StringDecoder.decode("GGBo"),
            themeProvider = themeProvider,
            fontSizes = FontSizes.REGULAR
        )
    }
}

/**
 * Composable responsible for displaying the Primary Button UI component, this contains a list of
 * [ButtonType] styles that will define the UI behaviour of the button.
 *
 * @param modifier Modifier to be applied to the layout of the button.
 * @param onClick Callback to be invoked when the button is clicked.
 * @param iconRes Resource ID for the icon to be displayed.
 * @param text Text to be displayed on the button.
 * @param isLoading If true the button will display a loading indicator.
 * @param isEnabled If true the button uses the disabled styles.
 * @param variants The variant of the button.
 * @param themeProvider The color provider to be used for the button.
 */
@Suppress("LongMethod")
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int? = null,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = false,
    variants: MainButtonVariants = LIGHT,
    themeProvider: ThemeProvider = get(),
    fontSizes: FontSizes,
    isFullWidth: Boolean = true
) {
    // Either flag switches to the disabled set. For example, isEnabled = false with isLoading =
    // true still picks getButtonTypeDisabledStyles, and only both false picks the enabled set.
    val styles = if (isEnabled || isLoading) {
        getButtonTypeDisabledStyles(PRIMARY, variants, themeProvider)
    } else {
        getButtonTypeEnabledStyles(PRIMARY, variants, themeProvider)
    }

    // BasicButton receives isEnabled || isLoading, matching the style choice above, so a loading
    // primary button always reaches it with isEnabled true. No iconTint is passed here, unlike the
    // other three variants.
    BasicButton(
        modifier = modifier.semantics {
            // The visible text is exposed through Compose semantics as the button's content
            // description.
            contentDescription = text
        },
        onClick = onClick,
        text = text,
        themeProvider = themeProvider,
        backgroundColor = styles.backgroundColor,
        borderColor = styles.borderColor,
        textColor = styles.textColor,
        disabledColor = styles.rippleColor,
        isLoading = isLoading,
        isDisabled = isEnabled || isLoading,
        variant = variants,
        fontSizes = fontSizes,
        iconRes = iconRes,
        isFullWidth = isFullWidth
    )
}

/**
 * Renders a primary grey button composable.
 *
 * @param modifier The modifier applied to the button composable.
 * @param onClick The callback invoked when the button is clicked.
 * @param iconRes The resource ID of the icon to be displayed, or null if no icon is needed.
 * @param text The text displayed on the button.
 * @param isLoading Flag indicating whether the button is in a loading state.
 * @param isEnabled Flag indicating whether the button uses the disabled styles.
 * @param variants The variant of the button.
 * @param themeProvider The theme provider of the current theme.
 */
@Suppress("LongMethod")
@Composable
fun PrimaryGreyButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int? = null,
    text: String,
    isLoading: Boolean = false,
    isEnabled: Boolean = false,
    variants: MainButtonVariants = LIGHT,
    themeProvider: ThemeProvider = get(),
    fontSizes: FontSizes,
    isFullWidth: Boolean = true
) {
    // Only isEnabled chooses the style set here. isLoading = true with isEnabled = false keeps the
    // enabled PRIMARY_GREY colours.
    val styles = if (isEnabled) {
        getButtonTypeDisabledStyles(PRIMARY_GREY, variants, themeProvider)
    } else {
        getButtonTypeEnabledStyles(PRIMARY_GREY, variants, themeProvider)
    }

    // The modifier passes through without a semantics block, so this variant sets no content
    // description itself. The icon is tinted with the same textColor as the label, so both follow
    // the chosen style set.
    BasicButton(
        modifier = modifier,
        onClick = onClick,
        text = text,
        themeProvider = themeProvider,
        backgroundColor = styles.backgroundColor,
        borderColor = styles.borderColor,
        textColor = styles.textColor,
        disabledColor = styles.rippleColor,
        isLoading = isLoading,
        isDisabled = isEnabled,
        iconRes = iconRes,
        iconTint = styles.textColor,
        variant = variants,
        fontSizes = fontSizes,
        isFullWidth = isFullWidth
    )
}

/**
 * Composable responsible for displaying the Secondary Button UI component, this contains a list of
 * [ButtonType] styles that will define the UI behaviour of the button.
 *
 * @param modifier Modifier to be applied to the layout of the button.
 * @param onClick Callback to be invoked when the button is clicked.
 * @param iconRes Resource ID for the icon to be displayed.
 * @param text Text to be displayed on the button.
 * @param enabled Passed to the button as its loading state.
 * @param fullWidth If true the button uses the disabled styles.
 * @param variants The variant of the button.
 * @param themeProvider The color provider to be used for the button.
 */
@Suppress("LongMethod")
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int? = null,
    text: String,
    enabled: Boolean = false,
    fullWidth: Boolean = false,
    variants: MainButtonVariants = LIGHT,
    themeProvider: ThemeProvider = get(),
    fontSizes: FontSizes,
    loading: Boolean = true
) {
    // Here fullWidth drives the colour choice: true selects the SECONDARY disabled set, false the
    // enabled one. The loading parameter has no effect on colours.
    val styles = if (fullWidth) {
        getButtonTypeDisabledStyles(SECONDARY, variants, themeProvider)
    } else {
        getButtonTypeEnabledStyles(SECONDARY, variants, themeProvider)
    }

    // The flags are remapped on the way in: enabled becomes BasicButton's isLoading, fullWidth its
    // isEnabled and loading its isFullWidth. With the defaults (false, false, true), the button is
    // passed as not loading, isEnabled false and full width, and the icon takes textColor as its
    // tint.
    BasicButton(
        modifier = modifier.semantics {
            contentDescription = text
        },
        onClick = onClick,
        text = text,
        themeProvider = themeProvider,
        backgroundColor = styles.backgroundColor,
        borderColor = styles.borderColor,
        textColor = styles.textColor,
        disabledColor = styles.rippleColor,
        isLoading = enabled,
        isDisabled = fullWidth,
        variant = variants,
        fontSizes = fontSizes,
        iconRes = iconRes,
        isFullWidth = loading,
        iconTint = styles.textColor
    )
}

/**
 * Single-button preview of SecondaryButton inside 8 dp of padding, using only default flags and
 * the previewed theme.
 */
@Preview(showBackground = true)
@Composable
fun SecondaryButtonPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class)
    themeProvider: ThemeProvider
) {
    Box(modifier = Modifier.padding(8.dp)) {
        SecondaryButton(
            onClick = {},
            text = StringDecoder.decode("GGBQ"),
            themeProvider = themeProvider,
            fontSizes = FontSizes.REGULAR
        )
    }
}

/**
 * Composable responsible for displaying the Tertiary Button UI component, this contains a list of
 * [ButtonType] styles that will define the UI behaviour of the button.
 *
 * @param modifier Modifier to be applied to the layout of the button.
 * @param onClick Callback to be invoked when the button is clicked.
 * @param text Text to be displayed on the button.
 * @param enabled Passed to the button as its loading state.
 * @param fullWidth If true the button uses the disabled styles.
 * @param variants The variant of the button.
 * @param themeProvider The color provider to be used for the button.
 */
@Suppress("LongMethod")
@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int? = null,
    text: String,
    enabled: Boolean = false,
    fullWidth: Boolean = false,
    variants: MainButtonVariants = LIGHT,
    themeProvider: ThemeProvider = get(),
    fontSizes: FontSizes,
    loading: Boolean = true
) {
    // Same rule as SecondaryButton: fullWidth alone picks TERTIARY's disabled or enabled colour
    // set.
    val styles = if (fullWidth) {
        getButtonTypeDisabledStyles(TERTIARY, variants, themeProvider)
    } else {
        getButtonTypeEnabledStyles(TERTIARY, variants, themeProvider)
    }

    // Uses the same flag mapping and textColor icon tint as SecondaryButton. It differs only in
    // the ButtonType passed to the style lookups.
    BasicButton(
        modifier = modifier.semantics {
            contentDescription = text
        },
        onClick = onClick,
        text = text,
        themeProvider = themeProvider,
        backgroundColor = styles.backgroundColor,
        borderColor = styles.borderColor,
        textColor = styles.textColor,
        disabledColor = styles.rippleColor,
        isLoading = enabled,
        isDisabled = fullWidth,
        variant = variants,
        fontSizes = fontSizes,
        iconRes = iconRes,
        isFullWidth = loading,
        iconTint = styles.textColor
    )
}

/**
 * Single-button preview of TertiaryButton with default flags. It is therefore drawn with the
 * enabled TERTIARY colours and passed to BasicButton as full width.
 */
@Preview(showBackground = true)
@Composable
fun TertiaryButtonPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class)
    themeProvider: ThemeProvider
) {
    Box(modifier = Modifier.padding(8.dp)) {
        TertiaryButton(
            onClick = {},
            text = StringDecoder.decode("GGBF"),
            themeProvider = themeProvider,
            fontSizes = FontSizes.REGULAR
        )
    }
}
