/*
 * Transfer body that moves the amount from fromAccountId to toAccountId.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

/**
 * Unlike AliasCBUTransferBody, the nullable note and gifUrl have no defaults and must be passed
 * explicitly.
 */
data class BetweenAccountTransferBody(
    override val amount: Double,
    val toAccountId: String,
    override val fromAccountId: String,
    override val note: String?,
    override val reasonCode: String,
    override val gifUrl: String?,
) : BaseTransferBody(
    amount = amount,
    note = note,
    reasonCode = reasonCode,
    fromAccountId = fromAccountId,
    gifUrl = gifUrl
)
