/*
 * Holds a type and a text for a tooltip error and carries them across Parcelable boundaries. It
 * writes and reads the two strings in the same order, type then text.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.util.StringAppender

import app.strings.StringDecoder

data class TooltipError(val type: String,
                        val text: String) : Parcelable {

    class Creator : Parcelable.Creator<TooltipError> {
        override fun createFromParcel(parcel: Parcel): TooltipError {
            // Reads type then text, matching writeToParcel. A null in either slot throws through
            // !!.
            return TooltipError(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TooltipError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TooltipError> = Creator()
    }

    /**
     * Appends the decoded prefix, type and a decoded separator, then passes the builder, text and
     * ')' to StringAppender.build.
     */
    override fun toString(): String {
        return StringAppender.build(
            StringBuilder(StringDecoder.decode("GTwta")).append(type)
                .append(StringDecoder.decode("GTwty")),
            text, ')'
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(text)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipError) return false

        if (type != other.type) return false
        if (text != other.text) return false

        return true
    }

    /**
     * Computes 31*hash(type)+hash(text), using the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }
}
