/*
 * Holds the confirm-transfer screen's immutable UI state, from progress flags and transfer details
 * to an error and a tooltip. Every property has a default, so ConfirmTransferState() yields an
 * empty starting state, and changed states are new instances made with copy. Being Parcelable, it
 * can be written to a Parcel or Bundle and rebuilt from it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import android.os.Parcelable
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SuccessAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import app.strings.StringDecoder
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmTransferState(
    val id: String = StringDecoder.decode("GmfZ"),
    val isProcessing: Boolean = false,
    val isConfirmed: Boolean = false,
    val isOnHold: Boolean = false,
    val amount: Double? = null,
    val fromAccount: SuccessAccount? = null,
    val toAccount: SuccessAccount? = null,
    val destinatary: Destinatary? = null,
    val note: String? = null,
    val transferReason: TransferReason? = null,
    val gifUrl: String? = null,
    val invoice: String? = null,
    val transferType: TransferType? = null,
    val sharingMessage: String? = null,
    val error: ServiceError? = null,
    val tooltipMessage: String? = null,
    val tooltipVariant: TooltipVariants = TooltipVariants.ErrorLight
) : Parcelable {
    /**
     * Replaces the data-class toString by appending each property after a decoded separator, in
     * declaration order; a new property needs its own separator and append pair here to appear in
     * the output.
     */
    override fun toString() =
        StringBuilder(StringDecoder.decode("Gmfj")).apply {
            append(id)
            append(StringDecoder.decode("GmfE"))
            append(isProcessing)
            append(StringDecoder.decode("GmfD"))
            append(isConfirmed)
            append(StringDecoder.decode("GmfM"))
            append(isOnHold)
            append(StringDecoder.decode("GmfY"))
            // Nullable properties that are unset appear as the text null, because
            // StringBuilder.append writes null as that word.
            append(amount)
            append(StringDecoder.decode("Gmfz"))
            append(fromAccount)
            append(StringDecoder.decode("GmfC"))
            append(toAccount)
            append(StringDecoder.decode("GmfR"))
            append(destinatary)
            append(StringDecoder.decode("Gmf0"))
            append(note)
            append(StringDecoder.decode("Gmfs"))
            append(transferReason)
            append(StringDecoder.decode("Gmfd"))
            append(gifUrl)
            append(StringDecoder.decode("GmfI"))
            append(invoice)
            append(StringDecoder.decode("Gmfv"))
            append(transferType)
            append(StringDecoder.decode("Gmfr"))
            append(sharingMessage)
            append(StringDecoder.decode("GmfS"))
            append(error)
            append(StringDecoder.decode("Gmfo"))
            append(tooltipMessage)
            append(StringDecoder.decode("Gmf5"))
            append(tooltipVariant)
            // The closing parenthesis is the only literal separator; every other one comes from
            // StringDecoder.
            append(')')
        }.toString()
}
