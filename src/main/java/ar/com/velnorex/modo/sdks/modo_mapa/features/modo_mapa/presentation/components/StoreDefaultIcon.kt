/*
 * Draws a 46.dp circular box with the simple bag icon centered in it. The icon's tint, background
 * and width come from the ThemeProvider, and its accessibility label comes from a string resource.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R
import org.koin.core.context.GlobalContext

/**
 * Callers can pass their own provider so the Koin lookup is skipped. The default reads Koin's
 * global context, which must already be started before this is composed.
 */
@Composable
fun StoreDefaultIcon(
    // Resolved once from Koin's root scope and remembered across recompositions
    provider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        remember(null, null) { scope.get<ThemeProvider>() }
    },
) = Box(
    modifier = Modifier
        .clip(CircleShape)
        .size(46.dp),
    contentAlignment = Alignment.Center,
) {
    // The icon's width is the theme's big icon dimension, centered inside the clipped 46.dp
    // circle.
    Icon(
        provider = provider,
        iconResId = R.drawable.icon_simple_bag,
        tint = provider.colors.default,
        background = provider.colors.white,
        contentDescription = stringResource(R.string.store_default_icon),
        width = provider.iconDimension.big,
    )
}
