package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

/**
 * Body request to transfer to a user.
 */
internal data class UserTransferBody(
    /**
     * Monetary value of the transfer.
     */
    override val amount: Double,

    /**
     * Identifier of the destination user to whom the money will be remitted to.
     */
    val toUserId: String,

    /**
     * Identifier of the source of funds from where the money will be transferred.
     */
    override val fromAccountId: String,

    /**
     * Note associated with the transfer.
     */
    override val note: String? = null,

    /**
     * Code of the reason for the transfer.
     */
    override val reasonCode: String,

    /**
     * Url of a GIF.
     */
    override val gifUrl: String? = null
) : BaseTransferBody(
    amount = amount,
    note = note,
    reasonCode = reasonCode,
    fromAccountId = fromAccountId,
    gifUrl = gifUrl
)
