/*
 * Converts a page of Gson history rows into domain rows: the list-level extension maps each row
 * through the per-row mapper, which descends into the display data.
 */
@file:JvmName("TransferHistoryRowEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow

fun ItemsEntity<TransferHistoryRowEntity>?.toDomain(): Items<TransferHistoryRow>? {
    // A missing response yields null rather than an empty Items.
    if (this == null) return null

    val items = this.items?.map { item ->
        item.toDomain()
    }

    return Items(
        items,
        serviceError?.toDomain()
    )
}

fun TransferHistoryRowEntity.toDomain() = TransferHistoryRow(
    groupName,
    contactId,
    timestamp,
    feedId,
    type,
    uiFeedRow.toDomain()
)
