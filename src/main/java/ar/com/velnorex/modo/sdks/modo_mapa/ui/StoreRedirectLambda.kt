/*
 * A no-argument callback that calls redirectToDetail with the captured activity and the
 * promotion's slug as the store name.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Promotion
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.redirectToDetail
import ar.com.velnorex.modo.sdks.modo_mapa.main.MODOMapaActivity

internal class StoreRedirectLambda(
    private val promotion: Promotion,
    private val activity: MODOMapaActivity
) : Function0<Unit> {
    override fun invoke() {
        redirectToDetail(
            activity = activity,
            storeName = promotion.slug
        )
    }
}
