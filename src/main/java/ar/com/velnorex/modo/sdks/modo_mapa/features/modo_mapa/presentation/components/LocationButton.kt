/*
 * Draws a 44 dp tall, pill-shaped, clickable row with a localized label followed by a location
 * icon, all colours, spacing, radius and text style taken from a ThemeProvider. When no provider
 * is passed, one is looked up in the Koin root scope and remembered, so the lookup is not repeated
 * on recomposition.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.bottomShadow
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R

import org.koin.core.context.GlobalContext

@Composable
internal fun LocationButton(
    onClick: () -> Unit,
    // resolved from the Koin root scope when not given
    provider: ThemeProvider = remember(null, null) {
        // The remember keys are the constants null, null, so this lookup runs once while the
        // button stays in composition and the same provider is reused after that.
        GlobalContext.get().scopeRegistry.rootScope.get<ThemeProvider>(ThemeProvider::class, null, null)
    }
) {

    // Remembering the source keeps one instance across recompositions, and passing it with
    // indication = null means taps trigger onClick without a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Order matters: clickable comes first so the whole row is the touch target, the shadow is
    // drawn before clip so it is not cut off, and clip comes before background so the white fill
    // follows the rounded corners.
    Row(
        modifier = Modifier
            .height(44.dp)
            .clickable( interactionSource = interactionSource, indication = null, onClick = onClick )
            .bottomShadow(
                provider.colors.opacityGray05,
                RoundedCornerShape(provider.radius.large),
                LocalDensity.current,
                2.dp
            )
            .clip(shape = RoundedCornerShape(provider.radius.large))
            .background(provider.colors.white)
            .padding(
                start = provider.spacing.small,
                top = provider.spacing.xxxSmall,
                end = provider.spacing.xSmall,
                bottom = provider.spacing.xxxSmall
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and icon sit side by side in Row order, text first, centred both ways by the
        // arrangement and alignment below.
        Text(
            text = stringResource(R.string.find_me_text),
            color = provider.colors.black,
            style = provider.typography.overLineLMedium
        )
        // The drawable comes from the design system module's R, while both strings come from this
        // module's R.
        Icon(
            iconResId = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_findme,
            contentDescription = stringResource(R.string.location_icon_content),
            width = provider.iconDimension.medium,
            height = provider.iconDimension.medium,
            tint = provider.colors.textLight
        )
    }
}
