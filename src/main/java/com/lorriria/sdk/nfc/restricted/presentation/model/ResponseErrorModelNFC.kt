/*
 * Describes an error screen through Int values for title, subtitle and retry button, plus optional
 * indicators and display flags, and carries it through a Parcel. writeToParcel and
 * createFromParcel must agree on one order: three Ints, then imageIndicator, the status string,
 * the three nullable Booleans, and last showPaymentInfo. Each Boolean is stored as an Int, 1 for
 * true and 0 for false.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ResponseErrorModelNFC(
    val title: Int,
    val subTitle: Int,
    val retryButton: Int,
    val imageIndicator: Int? = null,
    val statusIndicator: String? = null,
    var hideMainButton: Boolean? = false,
    val hideSecondaryButton: Boolean? = false,
    val showHeaderView: Boolean? = false,
    val showPaymentInfo: Boolean = false
) : Parcelable {

    // Nullable values are written as a presence flag followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(subTitle)
        parcel.writeInt(retryButton)
        if (imageIndicator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageIndicator)
        }
        parcel.writeString(statusIndicator)
        if (hideMainButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideMainButton as Boolean) 1 else 0)
        }
        if (hideSecondaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideSecondaryButton) 1 else 0)
        }
        if (showHeaderView == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showHeaderView) 1 else 0)
        }
        // This field is non-null, so it gets no presence flag.
        parcel.writeInt(if (showPaymentInfo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseErrorModelNFC> {
        override fun createFromParcel(parcel: Parcel): ResponseErrorModelNFC {
            // Arguments are positional, so their order must match both the constructor parameters
            // and the write order.
            return ResponseErrorModelNFC(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ResponseErrorModelNFC?> {
            return arrayOfNulls(size)
        }
    }
}
