/*
 * Lays out the map screen's top bar as one 52 dp row. From the leading edge it holds a floating
 * back button, a gap sized by the theme's xxSmall spacing, the caller's content centered in the
 * remaining width, and trailing actions built from props. The theme provider comes from Koin by
 * default and styles both the button and the spacing.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.bottomShadow
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButton
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButtonBackgroundVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * onBack is wired only to the back button. props may be null and is passed unchanged to
 * TopAppBarActionsContent, which decides what to draw for it.
 */
@Composable
fun TopAppBarMap(
    provider: ThemeProvider = get(),
    onBack: () -> Unit = {},
    props: TopAppBarActionProps? = null,
    content: @Composable () -> Unit
) {
    // Trailing actions, placed after the centered content
    val actions: @Composable RowScope.() -> Unit = {
        TopAppBarActionsContent(props, provider)
    }

    // The fixed 52 dp height matches the back-button box, so the button and the content share one
    // vertical center.
    Row(
        modifier = Modifier
            .height(52.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The square 52 dp box gives the button a fixed slot whatever its own size, and
        // CenterStart pins it to the leading edge.
        Box(
            modifier = Modifier.size(52.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Density is read from the current composition and handed to bottomShadow together
            // with the circle shape and a 2 dp downward offset.
            val density = LocalDensity.current
            NavigationButton(
                modifier = Modifier.bottomShadow(
                    shape = CircleShape,
                    offsetY = 2.dp,
                    density = density
                ),
                themeProvider = provider,
                backgroundVariant = NavigationButtonBackgroundVariant.FLOATING,
                onClick = onBack
            )
        }

        Spacer(modifier = Modifier.size(provider.spacing.xxSmall))

        // weight(1f) makes this row take the width left after the back-button box, the spacer and
        // the actions are measured. The content is therefore centered in the gap between them, not
        // across the whole bar.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }

        // Called in the outer row's scope, so the actions sit at the trailing end after the
        // weighted content.
        actions()
    }
}
