/*
 * Maps an amount entity to the domain TransferHistoryAmount, passing integer, decimal, symbol and
 * sign positionally without parsing them.
 */
@file:JvmName("TransferHistoryAmountEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryAmount

fun TransferHistoryAmountEntity.toDomain() = TransferHistoryAmount(
    integer,
    decimal,
    symbol,
    sign
)
