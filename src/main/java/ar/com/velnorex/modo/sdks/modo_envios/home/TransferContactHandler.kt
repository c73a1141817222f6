/*
 * Builds a contact callback that turns the chosen contact, with the analytics, into a
 * transfer-start event through initTransfer and sends it to onEvent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.initTransfer

private fun TransferContactHandler(
    onEvent: (HomeEvent) -> Unit,
    analytics: HomeAnalytics
): (Contact) -> Unit = { contact ->
    onEvent(initTransfer(analytics = analytics, contact = contact))
}
