package ar.com.velnorex.modo.sdks.transporte.main

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable account data.
 *
 * @property cbuHash The hash of the account's CBU (Clave Bancaria Uniforme).
 * @property accountId The account identifier.
 * @property balance The account balance.
 */
data class Account(
    val cbuHash: String,
    val accountId: String? = null,
    val balance: Double? = null
) : Parcelable {
    /**
     * Describes the kinds of special objects contained in this Parcelable instance's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled by this
     *         Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order is the wire format: cbuHash, accountId, then a presence flag and an optional
        // double. createFromParcel must read in exactly this order.
        parcel.writeString(cbuHash)
        parcel.writeString(accountId)
        // A nullable Double cannot be written directly, so an int flag comes first (0 means null,
        // 1 means a value follows). The double is written only when the flag is 1.
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
    }

    /**
     * Creator for generating instances of Account from a Parcel.
     */
    class Creator : Parcelable.Creator<Account> {
        /**
         * Create a new instance of the Account class, instantiating it from the given Parcel.
         *
         * @param parcel The Parcel to read the object's data from.
         * @return A new Account instance.
         */
        override fun createFromParcel(parcel: Parcel): Account {
            // Reads mirror the write order. cbuHash is non-null, so a parcel without it throws
            // NullPointerException here.
            return Account(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Create a new array of the Account class.
         *
         * @param size The size of the array to create.
         * @return An array of Account objects with the specified size.
         */
        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = Creator()
    }
}
