/*
 * Builds the alias/CBU entity from the domain body by passing all seven values by position. Keep
 * the order matched to the entity constructor: several values are Strings, so a swap would still
 * compile.
 */
@file:JvmName("AliasCBUTransferBodyEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.AliasCBUTransferBody

fun AliasCBUTransferBody.toEntity(): AliasCBUTransferBodyEntity = AliasCBUTransferBodyEntity(
    this.amount,
    this.note,
    this.reasonCode,
    this.fromAccountId,
    this.gifUrl,
    this.toCbuAlias,
    this.saveContact
)
