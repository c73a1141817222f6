/*
 * Pairs a collection of frequent contacts with a collection of main actions in one immutable
 * value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact

data class HomeFeatures(
    val frequentContacts: Items<FrequentContact>,
    val mainActions: Items<MainAction>
)
