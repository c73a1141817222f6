/*
 * Converts a Gson invoice entity into the domain Invoice, passing its image URL through unchanged.
 */
@file:JvmName("InvoiceEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.invoice

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.invoice.Invoice

fun InvoiceEntity.toDomain(): Invoice {
    return Invoice(this.imageUrl)
}
