/*
 * Abstract contract that turns a Contact, whether it is frequent, route parameters and the source
 * account id into the Screen to open next.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

internal abstract class ContactNavigationStrategy {
    abstract fun navigationView(
        contact: Contact,
        isFrequent: Boolean,
        routeParameters: Map<String, Any>,
        fromAccountId: String
    ) : Screen
}
