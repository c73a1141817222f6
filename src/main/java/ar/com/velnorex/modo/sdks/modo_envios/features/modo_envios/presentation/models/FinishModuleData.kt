/*
 * Builds the summary handed out when the transfer module finishes, from either a TransferState
 * (optionally with a ServiceError) or a ConfirmTransferState. Both secondary constructors get
 * currency and destination bank through the companion helpers, which switch on the
 * DestinataryAccount variant. The TransferState path leaves id null and can attach error data. The
 * confirm path carries the state's id and the amount as text, but no error data. Neither secondary
 * constructor sets transferFlow, so it stays null unless the primary constructor is called
 * directly.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import app.strings.StringDecoder

data class FinishModuleData(
    val transferFlow: String? = null,
    val destinataryType: String?,
    val id: String? = null,
    val amount: String?,
    val currency: String?,
    val fromAccount: OriginAccountFinishData?,
    val toAccount: DestinyAccountFinishData?,
    val errorData: ErrorFinishData? = null
) {

    /**
     * Built from an in-progress TransferState. A null state leaves every field null, and errorData
     * is filled only when serviceError is non-null.
     */
    constructor(
        state: TransferState?,
        serviceError: ServiceError? = null
    ) : this(
        destinataryType = state?.destinatary?.type?.rawValue,
        amount = state?.amount,
        currency = getCurrency(state?.destinatary?.account),
        id = null,
        fromAccount = state?.fromAccount?.lastDigits?.let {
            OriginAccountFinishData(it)
        },
        toAccount = getDestinyAccount(state?.destinatary?.account),
        errorData = serviceError?.let {
            ErrorFinishData(
                errorCode = serviceError.error,
                errorDescription = serviceError.errorDescription
            )
        }
    )

    /**
     * Built from the confirmation screen state. The amount is turned into text with toString, the
     * id is copied from the state, and errorData keeps its null default.
     */
    constructor(
        state: ConfirmTransferState
    ) : this(
        destinataryType = state.destinatary?.type?.rawValue,
        amount = state.amount.toString(),
        currency = getCurrency(state.destinatary?.account),
        id = state.id,
        fromAccount = state.fromAccount?.lastDigits.let {
            OriginAccountFinishData(
                it
            )
        },
        toAccount = getDestinyAccount(state.destinatary?.account),
    )

    companion object {

        // Reads the currency code from whichever of the three known account variants is given. A
        // null account or any other variant yields null, so the order of the branches does not
        // matter.
        private fun getCurrency(destinataryAccount: DestinataryAccount?): String? {
            return when (destinataryAccount) {
                is DestinataryAccount.DestinataryPhoneAccount -> {
                    destinataryAccount.account.currency.code
                }

                is DestinataryAccount.DestinataryAliasCBUAccount -> {
                    destinataryAccount.account.currency.code
                }

                is DestinataryAccount.DestinataryBetweenAccount -> {
                    destinataryAccount.account.currency.code
                }

                else -> null
            }
        }

        // Maps the account variant to a bank code and name. For alias/CBU accounts the code comes
        // from the CBU, and take(3) returns the whole CBU if it has fewer than three characters.
        // The between-account and phone variants use the same decoded constant code.
        private fun getDestinyAccount(destinataryAccount: DestinataryAccount?): DestinyAccountFinishData? {
            return when (destinataryAccount) {
                is DestinataryAccount.DestinataryAliasCBUAccount -> {
                    // The bank code is the first three digits of the CBU
                    DestinyAccountFinishData(
                        bankCode = destinataryAccount.account.cbu.take(3),
                        bankName = destinataryAccount.account.bank.name
                    )
                }

                is DestinataryAccount.DestinataryBetweenAccount -> {
                    DestinyAccountFinishData(
                        bankCode = StringDecoder.decode("GZBD"),
                        bankName = destinataryAccount.account.bank.name
                    )
                }

                is DestinataryAccount.DestinataryPhoneAccount -> {
                    // Uses the same constant code as the between-account branch, so the two
                    // destinations differ only by bank name.
                    DestinyAccountFinishData(
                        bankCode = StringDecoder.decode("GZBD"),
                        bankName = destinataryAccount.account.bank.name
                    )
                }

                else -> null
            }
        }
    }
}
