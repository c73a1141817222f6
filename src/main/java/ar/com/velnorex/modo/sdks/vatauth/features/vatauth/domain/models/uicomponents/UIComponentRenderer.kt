/*
 * Wraps a single UIComponent so it can be parcelled. Writing and reading both hand the work to
 * UIComponent and add no fields of their own.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

data class UIComponentRenderer(
    val ui: UIComponent,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header of its own is written, so the parcel layout is exactly UIComponent's and
        // UIComponent.CREATOR can read it directly.
        ui.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UIComponentRenderer> {
        override fun createFromParcel(parcel: Parcel): UIComponentRenderer =
            UIComponentRenderer(UIComponent.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<UIComponentRenderer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIComponentRenderer> = Creator()
    }

    override fun toString(): String {
        return StringDecoder.decode("GE2t") + ui + ")"
    }
}
