/*
 * Carries a transport debt (icon, bank account and trip list) between Android components by
 * flattening it into a Parcel. DebtModel writes its icon URL and then hands the same parcel to
 * AccountModel and DebtsData. DebtsData writes the total, a trip count and each TripData in turn.
 * Each CREATOR reads the fields back in exactly that order, so writers and readers must change
 * together.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DebtModel(
    val iconUrl: String,
    val bankData: AccountModel,
    val debtsData: DebtsData
) : Parcelable {

    data class TripData(
        val id: String,
        val amount: Double,
        val iconUrl: String,
        val transportType: String,
        val travelFormattedTime: String
    ) : Parcelable {

        /**
         * Field order here must match createFromParcel below, because a mismatch silently shifts
         * every value that follows.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeDouble(amount)
            parcel.writeString(iconUrl)
            parcel.writeString(transportType)
            parcel.writeString(travelFormattedTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TripData> {
            override fun createFromParcel(parcel: Parcel): TripData {
                // Strings are read with !!, so a null written for any field makes unparcelling
                // throw a NullPointerException.
                return TripData(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TripData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DebtsData(
        val totalDebt: String,
        val tripList: List<TripData>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(totalDebt)
            // The size prefix tells the reader how many trips to rebuild; for example, a list of 3
            // writes 3 and then three trips back to back.
            parcel.writeInt(tripList.size)
            tripList.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DebtsData> {
            override fun createFromParcel(parcel: Parcel): DebtsData {
                // List(n) calls the TripData creator n times in order, and each call consumes one
                // trip from the shared parcel position; a count of zero yields an empty list.
                return DebtsData(
                    parcel.readString()!!,
                    List(parcel.readInt()) { TripData.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<DebtsData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        // Nested objects are written inline rather than with writeParcelable, so no class name is
        // stored and the reader must call the matching creators directly.
        bankData.writeToParcel(parcel, flags)
        debtsData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DebtModel> {
        override fun createFromParcel(parcel: Parcel): DebtModel {
            // Reads iconUrl, then the account, then the debts, mirroring writeToParcel.
            return DebtModel(
                parcel.readString()!!,
                AccountModel.CREATOR.createFromParcel(parcel),
                DebtsData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DebtModel?> {
            return arrayOfNulls(size)
        }
    }
}
