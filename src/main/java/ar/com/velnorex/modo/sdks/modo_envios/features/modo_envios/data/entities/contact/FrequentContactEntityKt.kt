/*
 * Converts a frequent contact parsed from the server into its domain model. Every field is copied
 * unchanged, `image` becomes `imageUrl`, and a null image stays null.
 */
@file:JvmName("FrequentContactEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact

fun FrequentContactEntity.toDomain(): FrequentContact {
    return FrequentContact(
        id = this.id,
        formattedName = this.formattedName,
        initials = this.initials,
        legalId = this.legalId,
        imageUrl = this.image
    )
}
