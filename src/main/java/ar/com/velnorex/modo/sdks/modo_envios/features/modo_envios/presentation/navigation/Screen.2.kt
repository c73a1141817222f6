/*
 * Defines the destinations of the transfer flow as a sealed hierarchy. Each destination pairs a
 * fixed route string, taken from the matching Route entry's rawValue, with any state it needs.
 * Objects carry no arguments. Data classes carry state handed over from an earlier step: for
 * example, ToOwnAccount takes FromOwnAccountState, while TransferSuccess and SuccessOnHold both
 * take ConfirmTransferState.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountState

/**
 * The route is fixed per subclass and never built from constructor arguments. Matching on route
 * alone therefore cannot tell apart two instances of the same data class.
 */
internal sealed class Screen(
    val route: String
) {

    data object AliasCBU : Screen(
        route = Route.ALIAS_CBU.rawValue
    )

    data object FromOwnAccount : Screen(
        route = Route.FROM_OWN_ACCOUNT.rawValue
    )

    data class ToOwnAccount(
        val fromOwnAccountState: FromOwnAccountState
    ) : Screen(
        route = Route.TO_OWN_ACCOUNT.rawValue
    )

    data object NewPhone : Screen(
        route = Route.NEW_PHONE.rawValue
    )

    /**
     * fromAccountId defaults to null, so callers may omit it. InviteContact has the same four
     * fields but has no default, so its callers must pass fromAccountId, even when it is null.
     */
    data class Amount(
        val destinatary: Destinatary,
        val transferType: TransferType,
        val routeParameters: Map<String, Any>,
        val fromAccountId: String? = null
    ) : Screen(
        route = Route.AMOUNT.rawValue
    )

    data class ConfirmTransfer(
        val transferState: TransferState
    ) : Screen(
        route = Route.CONFIRM_TRANSFER.rawValue
    )

    data class TransferSuccess(
        val confirmTransferState: ConfirmTransferState
    ) : Screen(
        route = Route.TRANSFER_SUCCESS.rawValue
    )

    data class SuccessOnHold(
        val confirmTransferState: ConfirmTransferState
    ) : Screen(
        route = Route.SUCCESS_ON_HOLD.rawValue
    )

    data class VerifyData(
        val aliasCBUState: AliasCBUState
    ) : Screen(
        route = Route.VERIFY_DATA.rawValue
    )

    data object Qr : Screen(
        route = Route.QR.rawValue
    )

    data class Nickname(
        val contactId: String,
        val nickname: String
    ) : Screen(
        route = Route.NICKNAME.rawValue
    )

    data class InviteContact(
        val destinatary: Destinatary,
        val transferType: TransferType,
        val routeParameters: Map<String, Any>,
        val fromAccountId: String?
    ) : Screen(
        route = Route.INVITE_CONTACT.rawValue
    )

    /**
     * transferState is nullable, so an error screen can be built without a transfer in progress.
     */
    data class Error(
        val serviceError: ServiceError,
        val transferState: TransferState?
    ) : Screen(
        route = Route.ERROR.rawValue
    )

    /**
     * All three fields default to null, so calling TransferHistory() with no arguments fails the
     * check in init.
     */
    data class TransferHistory(
        val contact: Contact? = null,
        val aliasCBU: ValidatedAliasCBU? = null,
        val bankContact: BankContact? = null
    ) : Screen(
        route = Route.TRANSFER_HISTORY.rawValue
    ) {
        // require throws IllegalArgumentException when the check fails, so an invalid instance is
        // never created. For example, an alias/CBU given without a bank contact throws.
        init {
            // Either a contact, or both an alias/CBU and a bank contact, must be given
            require(contact != null || (aliasCBU != null && bankContact != null)) {
                // This lambda runs only when the check fails, so the message is decoded only on
                // that path.
                StringDecoder.decode("GZ6t4")
            }
        }
    }

    /**
     * Carries nothing but a loosely typed parameter map, as TransferToUser below does.
     */
    data class ToHistoryRedirect(
        val routeParameters: Map<String, Any>
    ) : Screen(
        route = Route.TO_HISTORY_REDIRECT.rawValue
    )

    data class TransferToUser(
        val routeParameters: Map<String, Any>
    ) : Screen(
        route = Route.TRANSFER_TO_USER.rawValue
    )
}
