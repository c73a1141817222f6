/*
 * LazyList content builder that adds one clickable, empty Box for each frequent contact, each
 * wired to a click action that carries the contact and its index.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact

class FrequentContactsItems(
    private val contacts: List<FrequentContact>,
    private val onContactClick: (FrequentContact, Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // Indices are zero-based, so the first contact reports 0, and an empty list adds no items;
        // each click action captures its own contact and index.
        itemsIndexed(contacts) { index, contact ->
            Box(
                modifier = Modifier.clickable(
                    onClick = FrequentContactClickAction(onContactClick, contact, index),
                ),
            )
        }
    }
}
