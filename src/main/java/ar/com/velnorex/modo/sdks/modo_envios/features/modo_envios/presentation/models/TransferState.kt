/*
 * Holds the editable state of a transfer being set up and lets it pass between Android components
 * as a Parcel, also marking it Serializable. writeToParcel stores the fields one after another,
 * and the nested Creator rebuilds the object by reading them back in that same order. The reader
 * depends on exactly matching the writer's sequence.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models

import android.os.Parcel
import android.os.Parcelable
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import app.strings.StringDecoder
import java.io.Serializable

/**
 * When the caller gives no transferReason, it defaults to a TransferReason built from two decoded
 * strings.
 */
data class TransferState(
    var transferType: TransferType,
    var amount: String,
    var message: String? = null,
    var gifUrl: String? = null,
    var fromAccount: SelectorAccount?,
    var destinatary: Destinatary,
    var transferReason: TransferReason =
        TransferReason(
        StringDecoder.decode("GZBz"),
        StringDecoder.decode("GZBC")
    )
) : Parcelable, Serializable {

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // transferType, fromAccount and transferReason are written inline rather than as tagged
        // parcelables, so createFromParcel must read each through its type's CREATOR at exactly
        // this position, or every later read shifts.
        transferType.writeToParcel(parcel, flags)
        parcel.writeString(amount)
        parcel.writeString(message)
        parcel.writeString(gifUrl)
        // Presence flag for the optional source account
        if (this.fromAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.fromAccount?.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name, so reading it back needs a class loader.
        parcel.writeParcelable(destinatary, flags)
        transferReason.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<TransferState> {
        override fun createFromParcel(
            parcel: Parcel
        ): TransferState {
            val transferState: TransferState
            transferState = TransferState(
                transferType = TransferType.CREATOR.createFromParcel(parcel),
                amount = parcel.readString()!!,
                message = parcel.readString(),
                gifUrl = parcel.readString(),
                fromAccount = if (parcel.readInt() == 0) null else
                    SelectorAccount.CREATOR.createFromParcel(parcel),
                destinatary = parcel.readParcelable(TransferState::class.java.classLoader)!!,
                transferReason = TransferReason.CREATOR.createFromParcel(parcel)
            )
            return transferState
        }
        override fun newArray(size: Int): Array<TransferState?> {
            return arrayOfNulls<TransferState>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferState> = Creator()
    }
}
