/*
 * Draws the section's top bar: a centered logo as title and a back button as navigation icon, on
 * the theme's `backgroundHome` color. The `ThemeProvider` defaults to one resolved from Koin, and
 * the same instance is handed to the back button so both parts share one theme.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.modo_seccion.presentation.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.layout.HeaderBackButton
import ar.com.velnorex.modo.sdks.modo_seccion.layout.LogoComposable
import org.koin.androidx.compose.get

/**
 * Opt-in is needed because `CenterAlignedTopAppBar` and `TopAppBarDefaults` colors are
 * experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Header(
    provider: ThemeProvider = get<ThemeProvider>()
){
    val topBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = provider.colors.backgroundHome
    )
    CenterAlignedTopAppBar(
        title = { LogoComposable() },
        modifier = Modifier.height(42.dp),
        navigationIcon = {
            HeaderBackButton(provider = provider)
        },
        colors = topBarColors
    )
}

@Preview(showBackground = true)
@Composable
fun HeaderPreview() {
    // Uses the default provider, so Koin must be started for the preview to render.
    Header()
}
