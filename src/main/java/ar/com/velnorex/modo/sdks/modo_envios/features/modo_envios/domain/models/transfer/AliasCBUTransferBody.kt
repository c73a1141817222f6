/*
 * Transfer body sent to toCbuAlias, with a flag for saving the contact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

/**
 * The shared fields pass straight to BaseTransferBody, and note and gifUrl default to null.
 */
data class AliasCBUTransferBody(
    override val amount: Double,
    override val note: String? = null,
    override val reasonCode: String,
    override val fromAccountId: String,
    override val gifUrl: String? = null,
    val toCbuAlias: String,
    val saveContact: Boolean,
) : BaseTransferBody(
    amount = amount,
    note = note,
    reasonCode = reasonCode,
    fromAccountId = fromAccountId,
    gifUrl = gifUrl
)
