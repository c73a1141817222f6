/*
 * Zero-argument click callback that passes the stored frequent contact and its list position to
 * the handler, so a single handler can serve every item.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact

class FrequentContactClickAction(
    private val onClick: (FrequentContact, Int) -> Unit,
    private val contact: FrequentContact,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(contact, index)
    }
}
