/*
 * Maps a transfer amount entity to its domain model, copying number and formatted unchanged.
 */
@file:JvmName("TransferAmountEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferAmount

internal fun TransferAmountEntity.toDomain(): TransferAmount = TransferAmount(
    number = number,
    formatted = formatted
)
