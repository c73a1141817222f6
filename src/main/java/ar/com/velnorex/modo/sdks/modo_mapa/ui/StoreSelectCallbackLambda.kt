/*
 * Binds one store to a selection callback so the callback can later be run with no arguments.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store

internal class StoreSelectCallbackLambda(
    private val onStoreSelected: (Store) -> Unit,
    private val store: Store
) : Function0<Unit> {
    override fun invoke() {
        onStoreSelected(store)
    }
}
