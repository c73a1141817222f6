/*
 * Draws a thin gray20 horizontal divider on a backgroundHomeSection fill, wrapped in a Box that
 * casts a 40dp gray20 shadow and is measured by PaddedMeasureLambda from dividerThickness. Unless
 * a ThemeProvider is passed in, the Koin root-scope instance is used, fetched once and remembered
 * across recompositions, and it supplies every colour.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.ui.PaddedMeasureLambda

import org.koin.core.context.GlobalContext

@Composable
fun FullWidthHorizontalDividerWithShadow(
    dividerThickness: Dp,
    // Resolved from Koin's root scope when not given
    provider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
        remember(null, null) { rootScope.get<ThemeProvider>(ThemeProvider::class, null, null) }
    }
) {
    // The shadow comes before the layout modifier, so it is drawn around the size that
    // PaddedMeasureLambda reports. RoundedCornerShape(0.dp) gives a plain rectangular shadow.
    val modifier = Modifier
        .shadow(
            elevation = 40.dp,
            shape = RoundedCornerShape(0.dp),
            ambientColor = provider.colors.gray20,
            spotColor = provider.colors.gray20

        ).layout(
            PaddedMeasureLambda(dividerThickness = dividerThickness)
        )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // dividerThickness reaches only the measure lambda. The line itself is always drawn 0.5dp
        // thick.
        HorizontalDivider(
            modifier = Modifier
                .background(
                    provider.colors.backgroundHomeSection
                ),
            thickness = 0.5.dp,
            color = provider.colors.gray20
        )
    }
}
