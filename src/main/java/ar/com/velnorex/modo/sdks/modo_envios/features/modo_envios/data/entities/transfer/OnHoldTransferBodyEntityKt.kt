/*
 * Maps the domain OnHoldTransferBody onto its Gson entity field for field; named arguments keep
 * the listed order from mattering.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer.OnHoldTransferBody

internal fun OnHoldTransferBody.toEntity(): OnHoldTransferBodyEntity =
    OnHoldTransferBodyEntity(
        amount = amount,
        fromAccountId = fromAccountId,
        note = note,
        reasonCode = reasonCode,
        gifUrl = gifUrl,
        notOnboardedDestinataryName = notOnboardedDestinataryName,
        toPhoneNumber = toPhoneNumber,
    )
