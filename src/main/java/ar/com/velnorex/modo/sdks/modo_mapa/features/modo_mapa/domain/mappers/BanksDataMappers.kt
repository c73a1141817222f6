/*
 * Converts data-layer bank entities into domain Bank models by copying each of the seven fields
 * unchanged. A banks response becomes a Banks wrapper by mapping every result through that
 * conversion.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.mappers

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseBanks
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Bank
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Banks

internal fun ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.Bank.toBank() = Bank(
    id = id,
    name = name,
    image = image,
    promotionUrl = promotionUrl,
    bcraCode = bcraCode,
    hubBankId = hubBankId,
    onHubList = onHubList
)

/**
 * Result order is kept, and an empty results list gives a Banks with an empty list.
 */
internal fun ResponseBanks.toBanksResponse() = Banks(
    banks = results.map { it.toBank() }
)
