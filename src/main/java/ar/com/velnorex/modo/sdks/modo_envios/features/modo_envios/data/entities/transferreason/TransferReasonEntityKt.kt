/*
 * Converts transfer-reason entities from the data layer into domain TransferReason models, mapping
 * each item and the service error of an ItemsEntity wrapper.
 */
@file:JvmName("TransferReasonEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason

fun ItemsEntity<TransferReasonEntity>?.toDomain(): Items<TransferReason>? {
    if (this == null) {
        return null
    }
    // A null wrapper maps to null. A null items list stays null, while a present list, even an
    // empty one, is mapped item by item. The service error is converted separately from the items.
    val domainItems = this.items?.map { it.toDomain() }
    return Items(
        items = domainItems,
        serviceError = this.serviceError?.toDomain()
    )
}

fun TransferReasonEntity.toDomain(): TransferReason {
    return TransferReason(
        code = this.code,
        label = this.label
    )
}
