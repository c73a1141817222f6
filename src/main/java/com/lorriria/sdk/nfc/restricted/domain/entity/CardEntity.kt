/*
 * Holds one payment card for use as a carousel payment method and lets Android move it between
 * components through a Parcel. writeToParcel writes every constructor property in declaration
 * order, and the nested Creator reads them back positionally in that same order, so both lists
 * must change together. CREATOR is the static field Android's Parcel code looks up to rebuild
 * instances.
 */
package com.lorriria.sdk.nfc.restricted.domain.entity

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.data.model.carrousel.CarouselPaymentMethod

/**
 * The three var properties have defaults, so callers may omit them, and they can be changed after
 * construction.
 */
data class CardEntity(
    val cardId: String,

    val bin: String,

    val lastDigits: String,

    val expiry: String,

    val cardIssuer: String,

    val cardBrand: String,

    val bank: String,

    val expired: Boolean,

    val cardType: String,

    val from: String,

    val category: String,

    val segment: String,

    val cardAccountId: String,

    val isFavourite: Boolean,

    val cardColor: String,

    val bankLogo: String,

    val issuerLogo: String,

    val issuerBackgroundLogo: String,
    val cvvType: String,
    val digitalCardId: String,
    var tokenized: Boolean = false,
    var cardBackgroundCombinedResourceId: String = StringDecoder.decode("GCSr"),
    var tshCardId: String? = null,

) : CarouselPaymentMethod(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(bin)
        parcel.writeString(lastDigits)
        parcel.writeString(expiry)
        parcel.writeString(cardIssuer)
        parcel.writeString(cardBrand)
        parcel.writeString(bank)
        // Parcel has no boolean writer here, so each flag travels as 1 or 0 and is read back as
        // true for any non-zero int.
        parcel.writeInt(if (expired) 1 else 0)
        parcel.writeString(cardType)
        parcel.writeString(from)
        parcel.writeString(category)
        parcel.writeString(segment)
        parcel.writeString(cardAccountId)
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeString(cardColor)
        parcel.writeString(bankLogo)
        parcel.writeString(issuerLogo)
        parcel.writeString(issuerBackgroundLogo)
        parcel.writeString(cvvType)
        parcel.writeString(digitalCardId)
        parcel.writeInt(if (tokenized) 1 else 0)
        parcel.writeString(cardBackgroundCombinedResourceId)
        // Written last because it is the only nullable property; Creator reads it without a
        // non-null assertion.
        parcel.writeString(tshCardId)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CardEntity> {
        /**
         * Arguments are positional, so a read out of order fills the wrong property. A null string
         * in any earlier slot throws on the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CardEntity {
            return CardEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardEntity> = Creator()
    }
}
