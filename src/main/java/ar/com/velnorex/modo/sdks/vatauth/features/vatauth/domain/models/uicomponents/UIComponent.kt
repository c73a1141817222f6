/*
 * Writes a UI component and its list of actions to an Android Parcel and rebuilds it from one.
 * writeToParcel writes the four strings, then the action count, then each action in turn. Creator
 * reads them back in that same order and hands each action to UIComponentAction.CREATOR, so the
 * writer and the reader must change together.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

data class UIComponent(
    val component: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val actions: List<UIComponentAction>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(component)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        // The count tells the reader how many actions follow, so an empty list writes 0 and reads
        // back as an empty list.
        parcel.writeInt(actions.size)
        actions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return StringDecoder.decode("GE20") + component + StringDecoder.decode("GE2s") + title +
                StringDecoder.decode("GE2d") + description + StringDecoder.decode("GE2I") + imageUrl +
                StringDecoder.decode("GE2v") + actions + ")"
    }

    class Creator : Parcelable.Creator<UIComponent> {
        override fun createFromParcel(parcel: Parcel): UIComponent {
            // These non-null assertions throw if a required string was written as null, so only
            // imageUrl may be null.
            val component = parcel.readString()!!
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val imageUrl = parcel.readString()
            val size = parcel.readInt()
            val actions = ArrayList<UIComponentAction>(size)
            for (i in 0 until size) {
                actions.add(UIComponentAction.CREATOR.createFromParcel(parcel))
            }
            return UIComponent(component, title, description, imageUrl, actions)
        }

        override fun newArray(size: Int): Array<UIComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIComponent> = Creator()
    }
}
