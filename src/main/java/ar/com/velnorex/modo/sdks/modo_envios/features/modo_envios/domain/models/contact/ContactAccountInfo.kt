/*
 * Wraps a single Bank as a contact's account information and makes it parcelable. Equality,
 * hashing and parcel data all come straight from the bank. Nothing extra is written, so in a
 * parcel a ContactAccountInfo occupies exactly the Bank's data.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank

import app.strings.StringDecoder

data class ContactAccountInfo(val bank: Bank) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactAccountInfo) return false

        return bank == other.bank
    }

    override fun hashCode(): Int {
        return bank.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("GT7Z") + bank + ")"
    }

    /**
     * No marker or length is written, so reading relies on Bank.CREATOR consuming exactly what
     * Bank.writeToParcel produced.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bank.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ContactAccountInfo> {
        override fun createFromParcel(parcel: Parcel): ContactAccountInfo {
            return ContactAccountInfo(bank = Bank.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ContactAccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
