/*
 * Holds a bank-side contact with its display fields, an optional image and a BankContactAccount,
 * and lets it travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel handle
 * the same fields in the same order. The account's data is written and read in place by
 * BankContactAccount itself. equals and hashCode compare all six constructor fields.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.BankContactAccount

import app.strings.StringDecoder

data class BankContact(
    val id: String,
    val userFormattedName: String,
    val userInitials: String,
    val nickname: String,
    val image: String?,
    val account: BankContactAccount
) : Parcelable {
    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankContact) return false

        if (id != other.id) return false
        if (userFormattedName != other.userFormattedName) return false
        if (userInitials != other.userInitials) return false
        if (nickname != other.nickname) return false
        if (image != other.image) return false
        return account == other.account
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step, so equal
     * contacts give equal hashes; a null image adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userFormattedName.hashCode()
        result = 31 * result + userInitials.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + account.hashCode()
        return result
    }

    /**
     * The labels between the values come from StringDecoder on each call; a null image prints as
     * null.
     */
    override fun toString(): String {
        return StringDecoder.decode("GT7V") + id +
            StringDecoder.decode("GT7c") + userFormattedName +
            StringDecoder.decode("GT7J") + userInitials +
            StringDecoder.decode("GT7A") + nickname +
            StringDecoder.decode("GT7B") + image +
            StringDecoder.decode("GT7i") + account +
            ")"
    }

    /**
     * Of these fields only image may be null; the account follows with no presence marker because
     * it is never null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userFormattedName)
        parcel.writeString(userInitials)
        parcel.writeString(nickname)
        parcel.writeString(image)
        account.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<BankContact> {
        /**
         * Reads back in writeToParcel's order. Each !! read throws NullPointerException if the
         * parcel holds null in a non-null slot. The account read consumes the rest of this
         * contact's data.
         */
        override fun createFromParcel(parcel: Parcel): BankContact {
            return BankContact(
                id = parcel.readString()!!,
                userFormattedName = parcel.readString()!!,
                userInitials = parcel.readString()!!,
                nickname = parcel.readString()!!,
                image = parcel.readString(),
                account = BankContactAccount.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BankContact?> {
            return arrayOfNulls(size)
        }
    }
}
