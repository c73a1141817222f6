/*
 * Builds the between-accounts entity by position, with toAccountId second to match the
 * constructor. Five of the six values are Strings, so a misordering would still compile.
 */
@file:JvmName("BetweenAccountsTransferBodyEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.BetweenAccountTransferBody

fun BetweenAccountTransferBody.toEntity(): BetweenAccountsTransferBodyEntity = BetweenAccountsTransferBodyEntity(
    this.amount,
    this.toAccountId,
    this.fromAccountId,
    this.note,
    this.reasonCode,
    this.gifUrl
)
