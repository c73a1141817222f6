package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse

fun TransferResponseEntity.toDomain(): TransferResponse {
    // Arguments are positional, so they follow TransferResponse's constructor order, which places
    // reason and toUser between toAccount and fromAccount.
    return TransferResponse(
        id,
        referenceId,
        createdAt,
        amount.toDomain(),
        note,
        gifUrl,
        toAccount.toDomain(),
        reason.toDomain(),
        toUser.toDomain(),
        fromAccount.toDomain(),
        invoice,
        sharingMessage
    )
}
