/*
 * Pairs a date filter with a category filter and parcels them by handing each part to its own
 * parcel code.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FiltersData(val date: FilterDefault, val category: FilterCategory) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FiltersData> {
        /**
         * Reads must follow the write order, date then category, since both parts share one parcel
         * stream with nothing between them.
         */
        override fun createFromParcel(parcel: Parcel): FiltersData {
            val date = FilterDefault.createFromParcel(parcel)
            val category = FilterCategory.createFromParcel(parcel)
            return FiltersData(date, category)
        }

        override fun newArray(size: Int): Array<FiltersData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            date.writeToParcel(dest, flags)
            category.writeToParcel(dest, flags)
        }
    }
}
