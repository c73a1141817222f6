/*
 * Renders StoreCard for one captured store with its selected flag, click callback and theme
 * provider. Because the selected flag is fixed per instance, showing a new selection takes a new
 * object.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.StoreCard

internal class StoreCardComposableLambda(
    private val store: Store,
    private val selected: Boolean,
    private val onClick: (Store) -> Unit,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() =
        StoreCard(
            store = store,
            selected = selected,
            onClick = onClick,
            themeProvider = themeProvider
        )
}
