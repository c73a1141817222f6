/*
 * Wraps StoresListContainer in a composable object with no arguments. It captures the store list,
 * a location, the expanded flag, an optional single store, the theme and a store click handler.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.StoresListContainer
import com.google.android.gms.maps.model.LatLng

class StoresListContainerLambda(
    private val stores: List<Store>,
    private val location: LatLng,
    private val expanded: Boolean,
    private val store: Store?,
    private val themeProvider: ThemeProvider,
    private val onStoreClick: (Store) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because forwarding is by position, this argument order must change together with the
        // target's parameters. The nullable store is passed through as it is.
        StoresListContainer(stores, location, expanded, store, themeProvider, onStoreClick)
    }
}
