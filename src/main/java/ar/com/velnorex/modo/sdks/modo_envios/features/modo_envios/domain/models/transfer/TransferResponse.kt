package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SuccessAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason

/**
 * Response of a transfer.
 */
internal data class TransferResponse(

    /**
     * ID of the resource (Transfer).
     */
    val id: String,

    /**
     * Reference ID of the transfer.
     */
    val referenceId: String,

    /**
     * Creation date of the transfer.
     */
    val createdAt: String,

    /**
     * Represents the amount being transferred.
     */
    val amount: TransferAmount,

    /**
     * Message that the user adds to the transfer.
     */
    val note: String?,

    /**
     * Url of a gif sent to the recipient.
     */
    val gifUrl: String?,

    /**
     * Account receiving the transfer.
     */
    val toAccount: SuccessAccount,

    /**
     * Reason for the transfer.
     */
    val reason: TransferReason,

    /**
     * User that is receiving the transfer.
     */
    val toUser: TransferDestinatary,

    /**
     * Fund source that originated the transfer.
     */
    val fromAccount: SuccessAccount,

    /**
     * Invoice of the transfer.
     */
    val invoice: String?,

    /**
     * Suggested message to share the transfer by.
     */
    val sharingMessage: String?
)
