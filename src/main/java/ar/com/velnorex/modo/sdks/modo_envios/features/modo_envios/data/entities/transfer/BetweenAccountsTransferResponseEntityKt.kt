package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.toDomain
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.TransferResponse

import app.strings.StringDecoder

/**
 * StringDecoder.decode runs once per call, and let passes that single result to all four
 * TransferDestinatary arguments, so the domain model always gets a non-null destinatary.
 */
internal fun BetweenAccountsTransferResponseEntity.toDomain(): TransferResponse =
    TransferResponse(
        id = id,
        referenceId = referenceId,
        createdAt = createdAt,
        amount = amount.toDomain(),
        note = note,
        gifUrl = gifUrl,
        toAccount = toAccount.toDomain(),
        fromAccount = fromAccount.toDomain(),
        reason = reason.toDomain(),
        // The destinatary is not part of this response; every field gets the same placeholder value.
        destinatary = StringDecoder.decode("GT3GG").let { TransferDestinatary(it, it, it, it) },
        invoice = invoice,
        sharingMessage = sharingMessage,
    )
