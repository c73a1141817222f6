@file:JvmName("OnHoldTransferResponseEntityKt")

package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferResponse

/**
 * A null toUser stays null through the safe call, while amount, fromAccount and reason are always
 * mapped.
 */
internal fun OnHoldTransferResponseEntity.toDomain(): OnHoldTransferResponse =
    OnHoldTransferResponse(
        id = id,
        createdAt = createdAt,
        amount = amount.toDomain(),
        note = note,
        gifUrl = gifUrl,
        fromAccount = fromAccount.toDomain(),
        reason = reason.toDomain(),
        toUser = toUser?.toDomain(),
        toPhoneNumber = toPhoneNumber,
        notOnboardedDestinataryName = notOnboardedDestinataryName,
        sharingMessage = sharingMessage
    )
