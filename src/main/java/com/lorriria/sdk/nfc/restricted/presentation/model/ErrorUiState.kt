/*
 * Holds the content of an error screen and writes it to an Android Parcel by hand. writeToParcel
 * and the Parcel constructor must keep the same field order. Nullable Int and enum fields get a
 * 1/0 presence flag before their value, while nullable strings rely on Parcel's own null handling.
 * CREATOR sends unparceling through Creator to the Parcel constructor.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

internal data class ErrorUiState(
    val title: String,
    val subtitle: String? = null,
    val imageBitmap: Bitmap? = null,
    val primaryButtonText: String? = null,
    val secondaryButtonTitle: String? = null,
    val showPaymentInfo: Boolean,
    val issuerLogo: Int? = null,
    val cardInfo: String? = null,
    val primaryAction: ButtonAction? = null,
    val secondaryAction: ButtonAction? = null,
    val onBackAction: ButtonAction? = null,
    val errorCode: String? = null,
    val deeplinkUrl: String? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. The title read uses !!, so a null title
     * throws here. Actions are rebuilt by name with valueOf, which throws if a written name no
     * longer matches a ButtonAction constant.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        subtitle = parcel.readString(),
        imageBitmap = parcel.readParcelable(ErrorUiState::class.java.classLoader),
        primaryButtonText = parcel.readString(),
        secondaryButtonTitle = parcel.readString(),
        showPaymentInfo = parcel.readInt() != 0,
        issuerLogo = if (parcel.readInt() != 0) parcel.readInt() else null,
        cardInfo = parcel.readString(),
        primaryAction = if (parcel.readInt() != 0) ButtonAction.valueOf(parcel.readString()!!) else null,
        secondaryAction = if (parcel.readInt() != 0) ButtonAction.valueOf(parcel.readString()!!) else null,
        onBackAction = if (parcel.readInt() != 0) ButtonAction.valueOf(parcel.readString()!!) else null,
        errorCode = parcel.readString(),
        deeplinkUrl = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeParcelable(imageBitmap, flags)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonTitle)
        parcel.writeInt(if (showPaymentInfo) 1 else 0)
        // The presence flag comes first, then the value: an issuerLogo of 42 writes 1 then 42,
        // while null writes only 0, which the constructor reads as absent.
        parcel.writeInt(issuerLogo?.let { 1 } ?: 0)
        issuerLogo?.let { parcel.writeInt(it) }
        parcel.writeString(cardInfo)
        // Enums are written as their name string behind the same kind of flag.
        parcel.writeInt(primaryAction?.let { 1 } ?: 0)
        primaryAction?.let { parcel.writeString(it.name) }
        parcel.writeInt(secondaryAction?.let { 1 } ?: 0)
        secondaryAction?.let { parcel.writeString(it.name) }
        parcel.writeInt(onBackAction?.let { 1 } ?: 0)
        onBackAction?.let { parcel.writeString(it.name) }
        parcel.writeString(errorCode)
        parcel.writeString(deeplinkUrl)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ErrorUiState> {
        override fun createFromParcel(parcel: Parcel): ErrorUiState {
            return ErrorUiState(parcel)
        }

        override fun newArray(size: Int): Array<ErrorUiState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorUiState> = Creator()
    }
}
