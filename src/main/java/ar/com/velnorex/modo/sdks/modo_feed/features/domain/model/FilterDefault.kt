/*
 * Carries a filter's on/off flag, name, custom-date flag and presets, and copies them to and from
 * an Android Parcel. createFromParcel reads in the same order writeToParcel writes: enabled, name
 * and customDateEnabled, the flags as 0/1 ints, then the preset count and each preset.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FilterDefault(val enabled: Boolean, val name: String, val customDateEnabled: Boolean, var preset: List<Preset>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FilterDefault> {
        override fun createFromParcel(parcel: Parcel): FilterDefault {
            val enabled = parcel.readInt() != 0
            // The !! makes a null name in the parcel throw instead of building a filter.
            val name = parcel.readString()!!
            val hasCustomDateEnabled = parcel.readInt() != 0
            val presetListSize = parcel.readInt()
            val presetList = ArrayList<Preset>(presetListSize)
            for (index in 0 until presetListSize) {
                presetList.add(Preset.createFromParcel(parcel))
            }
            return FilterDefault(enabled, name, hasCustomDateEnabled, presetList)
        }
        override fun newArray(size: Int): Array<FilterDefault?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (enabled) 1 else 0)
            writeString(name)
            writeInt(if (customDateEnabled) 1 else 0)
            // The count goes first so the reader knows how many presets follow; a count of 0
            // yields an empty list.
            writeInt(preset.size)
            for (index in preset.indices) {
                preset[index].writeToParcel(dest, flags)
            }
        }
    }
}
