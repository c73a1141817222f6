/*
 * Adapts the transfer callback to the (contact, index) shape that FrequentContacts expects. Each
 * call asks analytics.initTransfer for the BottomSheetType to open, then passes it to onTransfer.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.initTransfer

/**
 * As a class implementing the function type, an instance can be passed wherever a
 * (FrequentContact, Int) -> Unit is expected.
 */
class FrequentContactTransferLambda(
    private val onTransfer: (BottomSheetType) -> Unit,
    private val analytics: HomeAnalytics,
) : (FrequentContact, Int) -> Unit {
    override fun invoke(
        contact: FrequentContact,
        index: Int,
    ) {
        val ds =
            analytics.initTransfer(contact, index)
        onTransfer.invoke(ds)
    }
}
