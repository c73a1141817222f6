/*
 * Describes a bank by a name and an optional imageUrl, and makes it Parcelable so that
 * SuccessAccount can write it into its own parcel. name defaults to a decoded string and imageUrl
 * defaults to null.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.util.StringAppender

import app.strings.StringDecoder

data class Bank(
    val name: String = StringDecoder.decode("GTUG"),
    val imageUrl: String? = null
) : Parcelable {


    class Creator : Parcelable.Creator<Bank> {
        override fun createFromParcel(parcel: Parcel): Bank {
            // name must be non-null or !! throws, while imageUrl may come back null to match its
            // nullable field. The read order matches writeToParcel.
            return Bank(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bank> = Creator()
    }

    /**
     * imageUrl may be null and is passed as it is, together with ')', to StringAppender.build.
     */
    override fun toString(): String {
        return StringAppender.build(
            StringBuilder(StringDecoder.decode("GTUu")).append(name)
                .append(StringDecoder.decode("GTUZ")),
            imageUrl, ')'
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bank) return false

        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null imageUrl adds 0, so Bank(name, null) hashes to 31*hash(name).
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }
}
