/*
 * Renders a tappable navigation icon for back, close, options or a caller-supplied drawable,
 * styled from a ThemeProvider. The drawable comes from one of two icon sets chosen by the
 * background variant, while the accessibility label depends only on the button variant. The
 * FLOATING background adds a circular bordered white backdrop behind the icon. A preview
 * composable stacks three variants for light and dark themes.
 */
package ar.com.velnorex.modo.sdks.design_system.components.navigationbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * When themeProvider is not passed, it is obtained from Koin through get().
 */
@Composable
fun NavigationButton(
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get(),
    customIcon: Int? = null,
    customColor: Color? = null,
    variant: NavigationButtonVariant = NavigationButtonVariant.BACK,
    backgroundVariant: NavigationButtonBackgroundVariant = NavigationButtonBackgroundVariant.DEFAULT,
    onClick: () -> Unit = {}
) {
    // Remembered so the same interaction source survives recompositions; it is passed to the click
    // modifier on the Box.
    val interactionSource = remember { MutableInteractionSource() }

    // DEFAULT selects one drawable set, and every other background variant selects the "center"
    // set. In both sets, CUSTOM falls back to ic_chevron_right when customIcon is null. For
    // example, CUSTOM with a null customIcon and FLOATING shows the chevron.
    val iconRes = if (backgroundVariant == NavigationButtonBackgroundVariant.DEFAULT) {
        when (variant) {
            NavigationButtonVariant.BACK -> R.drawable.icon_navigation_backleft
            NavigationButtonVariant.CLOSE -> R.drawable.icon_navigation_closeride
            NavigationButtonVariant.OPTIONS -> R.drawable.icon_navigation_optionsride
            NavigationButtonVariant.CUSTOM -> customIcon ?: R.drawable.ic_chevron_right
        }
    } else {
        when (variant) {
            NavigationButtonVariant.BACK -> R.drawable.icon_navigation_backcenter
            NavigationButtonVariant.CLOSE -> R.drawable.icon_navigation_closecenter
            NavigationButtonVariant.OPTIONS -> R.drawable.icon_navigation_optionscenter
            NavigationButtonVariant.CUSTOM -> customIcon ?: R.drawable.ic_chevron_right
        }
    }
    val buttonIcon = painterResource(id = iconRes)

    // CUSTOM reuses the moreOptions label whatever icon it shows.
    val contentDescription =
        when (variant) {
            NavigationButtonVariant.BACK -> stringResource(id = R.string.goBack)
            NavigationButtonVariant.CLOSE -> stringResource(id = R.string.close)
            NavigationButtonVariant.OPTIONS -> stringResource(id = R.string.moreOptions)
            NavigationButtonVariant.CUSTOM -> stringResource(id = R.string.moreOptions)
        }

    // Falls back to the theme's textLight color when customColor is null. The state is remembered
    // without keys, so the tint keeps the value chosen on first composition even if customColor or
    // the theme changes later.
    val iconColor = remember { mutableStateOf(customColor ?: themeProvider.colors.textLight) }

    // FLOATING draws a circular border, using the theme's medium stroke width and opacityGray05
    // color, over a white circular fill. Every other background variant adds nothing here.
    val backgroundModifier =
        if (backgroundVariant == NavigationButtonBackgroundVariant.FLOATING) {
            modifier
                .border(
                    BorderStroke(
                        themeProvider.strokes.medium,
                        themeProvider.colors.opacityGray05,
                    ),
                    CircleShape
                )
                .background(color = themeProvider.colors.white, shape = CircleShape)
        } else {
            modifier
        }

    // The Box centers the icon and handles taps through clickableWithoutRippleAndTransparent,
    // which uses the remembered interaction source.
    Box(
        modifier =
            modifier
                .then(backgroundModifier)
                .clickableWithoutRippleAndTransparent(
                    interactionSource = interactionSource,
                    onClick = onClick
                ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = buttonIcon,
            contentDescription = contentDescription,
            tint = iconColor.value,
            modifier = Modifier
                .align(Alignment.Center)
                .semantics { }
        )
    }
}

/**
 * Shows the BACK, CLOSE and OPTIONS variants in a column with 4 dp gaps. The ThemeProvider comes
 * from the preview parameter, so no Koin lookup is needed.
 */
@PreviewLightDark
@Composable
fun NavigationButtonPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        NavigationButton(themeProvider = themeProvider, variant = NavigationButtonVariant.BACK)
        Spacer(modifier = Modifier.height(4.dp))
        NavigationButton(themeProvider = themeProvider, variant = NavigationButtonVariant.CLOSE)
        Spacer(modifier = Modifier.height(4.dp))
        NavigationButton(themeProvider = themeProvider, variant = NavigationButtonVariant.OPTIONS)
    }
}
