/*
 * Draws a themed checkbox row: a rounded, bordered strip with an optional leading icon, a text
 * label and a trailing Material 3 checkbox, with colours, spacing, radius and type all read from a
 * ThemeProvider. The component holds no state of its own. Taps on the row or on the checkbox
 * report the requested value through onCheckedChange, and the caller must feed that value back in
 * as checked for anything to change on screen. A preview renders it once for each theme from the
 * preview parameter.
 */
package ar.com.velnorex.modo.sdks.design_system.components.checkboxbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * The remember keys are constants, so the ThemeProvider fetched from the scope is kept across
 * recompositions. GlobalContext.get() still runs on every call and throws if Koin has not been
 * started, so a caller that passes no provider needs Koin running before first composition.
 */
@Suppress("LongMethod")
@Composable
fun CheckboxButton(
    @DrawableRes icon: Int? = null,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    // Resolved from the Koin root scope when not supplied
    provider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        remember(null, null) { scope.get<ThemeProvider>() }
    }
) {
    // Modifier order matters here. Background and border sit before the padding, so they fill the
    // whole clipped shape. height(36.dp) comes after the padding, so the row is 36dp plus top and
    // bottom xxxSmall padding. Because clickable is applied last, only the inner area inside the
    // padding receives taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(provider.radius.medium))
            .border(
                width = 1.dp,
                color = provider.colors.yellowDefault,
                shape = RoundedCornerShape(provider.radius.medium)
            )
            .background(provider.colors.white)
            .padding(
                top = provider.spacing.xxxSmall,
                end = provider.spacing.xSmall,
                bottom = provider.spacing.xxxSmall,
                start = provider.spacing.xxxSmall
            )
            .height(36.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null // Removes ripple effects
            ) {
                // The new value is derived from the checked argument rather than from local state.
                // Two taps before the caller recomposes both report the same !checked value.
                onCheckedChange(!checked)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null icon skips the whole 36dp box, which matches the row's content height.
        if (icon != null) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .testTag(tag = StringDecoder.decode("GGaT")),
                contentAlignment = Alignment.Center
            ) {
                ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
                    iconResId = icon,
                    contentDescription = stringResource(id = R.string.a11y_checkbox_icon),
                    width = provider.iconDimension.large,
                    height = provider.iconDimension.large,
                )
            }
        }

        // This spacer is drawn whether or not the icon is present.
        Spacer(modifier = Modifier.width(provider.spacing.xxxSmall))

        Text(
            text = text,
            style = provider.typography.bodyRegular,
            color = provider.colors.black,
            modifier = Modifier
                .then(
                    if (icon == null) {
                        // Without an icon the label gets an extra xxSmall start inset on top of
                        // the spacer, giving a leading gap of xxxSmall + xxSmall.
                        Modifier.padding(start = provider.spacing.xxSmall)
                    } else {
                        Modifier
                    }
                )
        )

        Spacer(modifier = Modifier.width(provider.spacing.small))
        // The checkbox consumes its own taps, so the row's clickable does not fire for them, and
        // both paths report !checked. scale only affects drawing, so the layout slot stays
        // provider.spacing.regular.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .scale(scale = 0.9f)
                .size(size = provider.spacing.regular)
                .testTag(tag = StringDecoder.decode("GGau")),
            colors = (
                CheckboxDefaults.colors(
                    checkedColor = provider.colors.default,
                    uncheckedColor = provider.colors.gray20,
                    checkmarkColor = provider.colors.white
                )
            )
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewCheckboxButton(
    @PreviewParameter(provider = ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    // checked is fixed and the callback does nothing, so toggling has no visible effect in the
    // preview.
    CheckboxButton(
        icon = R.drawable.icon_simple_diamondpromo,
        text = StringDecoder.decode("GGam"),
        checked = true,
        onCheckedChange = { },
        provider = themeProvider
    )
}
