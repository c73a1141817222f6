/*
 * Renders a full loading screen in Compose. LoadingScreen derives a height from the device's
 * screen height and passes it, with the theme and the optional title and description, to
 * LoadingScreenContent. That content sits inside a ResponsiveContainer painted with the theme's
 * light background. A preview function renders the screen with a mock theme.
 */
package com.cynorix.main.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

@Composable
fun LoadingScreen(
    themeProvider: ThemeProvider,
    title: String? = null,
    description: String? = null
) {
    // Half of what remains after taking 120dp off the screen height. For example, an 800dp screen
    // gives (800 - 120) / 2 = 340dp.
    val screenHeight = (LocalConfiguration.current.screenHeightDp.dp - 120.dp) / 2

    ResponsiveContainer(
        background = themeProvider.colors.backgroundLight
    ) {
        LoadingScreenContent(
            screenHeight = screenHeight,
            themeProvider = themeProvider,
            title = title,
            description = description
        )
    }
}

/**
 * Uses a mock theme provider, so the preview renders without a real theme setup.
 */
@DevicesPreview
@Composable
fun LoadingScreenPreview() {
    LoadingScreen(
        themeProvider = initMockThemeProviderForPreview(),
        title = StringDecoder.decode("GsdG8"),
        description = StringDecoder.decode("GsdGH")
    )
}
