/*
 * Renders MerchantCardDescription for one store, using the store's address as the description text
 * along with the theme provider.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.MerchantCardDescription

/**
 * The Store reference is fixed at construction, so showing another store's address needs a new
 * instance.
 */
internal class MerchantCardDescriptionComposableLambda(
    private val store: Store,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() = MerchantCardDescription(
        merchantDescription = store.address,
        themeProvider = themeProvider
    )
}
