/*
 * Carries the label and type of one UI action and writes them into a Parcel as two strings, label
 * first. Creator reads them back in that same order.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

data class UIComponentAction(
    val label: String,
    val type: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(type)
    }

    override fun toString(): String {
        return StringDecoder.decode("GE2m") + label + StringDecoder.decode("GE2j") + type + ")"
    }

    class Creator : Parcelable.Creator<UIComponentAction> {
        /**
         * Arguments are evaluated left to right, so the first string read becomes the label, and a
         * null string for either field throws.
         */
        override fun createFromParcel(parcel: Parcel): UIComponentAction =
            UIComponentAction(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<UIComponentAction?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIComponentAction> = Creator()
    }
}
