/*
 * Abstract contract that maps a FrequentContact and route parameters to the Screen to open, with
 * no frequent flag or account id.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact

internal abstract class FrequentContactNavigationStrategy {
    abstract fun navigationView(
        frequentContact: FrequentContact,
        routeParameters: Map<String, Any>
    ) : Screen

}
