/*
 * Maps a transfer recipient entity to its domain model, one field at a time.
 */
@file:JvmName("TransferDestinataryEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferDestinatary

/**
 * The on-hold transfer mapping reaches this through a safe call on toUser.
 */
internal fun TransferDestinataryEntity.toDomain(): TransferDestinatary = TransferDestinatary(
    formattedName = formattedName,
    initials = initials,
    image = image,
    legalId = legalId
)
