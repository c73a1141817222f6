/*
 * Describes a contact that pairs possibly missing app-user fields with device address book fields,
 * a required phone number, onboarding and linked-account flags, and an optional account.
 * formattedName and initials prefer the user-side values over the device-side ones. writeToParcel
 * and createFromParcel handle the fields in the same order. Booleans are encoded as ints, and the
 * optional account sits behind a 0/1 presence flag that the reader checks before handing off to
 * ContactAccountInfo.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact

import android.os.Parcel
import android.os.Parcelable

import app.strings.StringDecoder

/**
 * Contact with basic info
 */
data class Contact(
    val id: String?,
    val userFormattedName: String?,
    val userInitials: String?,
    val deviceFormattedName: String?,
    val deviceInitials: String?,
    val image: String?,
    val phoneNumber: String,
    val isOnboarded: Boolean,
    val hasLinkedAccounts: Boolean, // Does this contact have accounts linked
    val account: ContactAccountInfo?
) : Parcelable {
    /**
     * Computed once at construction and not used by equals or hashCode. Null parts print as the
     * text null, so a null id, phone 111 and device name Ana give null111Ana.
     */
    val uniqueKey: String = "$id$phoneNumber$deviceFormattedName"

    /**
     * Null only when both the user and device names are null.
     */
    val formattedName get() = userFormattedName ?: deviceFormattedName
    val initials get() = userInitials ?: deviceInitials

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contact) return false

        if (id != other.id) return false
        if (userFormattedName != other.userFormattedName) return false
        if (userInitials != other.userInitials) return false
        if (deviceFormattedName != other.deviceFormattedName) return false
        if (deviceInitials != other.deviceInitials) return false
        if (image != other.image) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isOnboarded != other.isOnboarded) return false
        if (hasLinkedAccounts != other.hasLinkedAccounts) return false
        return account == other.account
    }

    /**
     * Booleans add 1 or 0 and null fields add 0, combined in the same field order as equals.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (userFormattedName?.hashCode() ?: 0)
        result = 31 * result + (userInitials?.hashCode() ?: 0)
        result = 31 * result + (deviceFormattedName?.hashCode() ?: 0)
        result = 31 * result + (deviceInitials?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + (if (isOnboarded) 1 else 0)
        result = 31 * result + (if (hasLinkedAccounts) 1 else 0)
        result = 31 * result + (account?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels come from StringDecoder on each call, and null fields print as null.
     */
    override fun toString(): String {
        return StringDecoder.decode("GT7D") + id +
            StringDecoder.decode("GT7M") + userFormattedName +
            StringDecoder.decode("GT7Y") + userInitials +
            StringDecoder.decode("GT7z") + deviceFormattedName +
            StringDecoder.decode("GT7C") + deviceInitials +
            StringDecoder.decode("GT7R") + image +
            StringDecoder.decode("GT70") + phoneNumber +
            StringDecoder.decode("GT7s") + isOnboarded +
            StringDecoder.decode("GT7d") + hasLinkedAccounts +
            StringDecoder.decode("GT7I") + account +
            ")"
    }

    /**
     * The strings go first, and any of them except phoneNumber may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userFormattedName)
        parcel.writeString(userInitials)
        parcel.writeString(deviceFormattedName)
        parcel.writeString(deviceInitials)
        parcel.writeString(image)
        parcel.writeString(phoneNumber)
        parcel.writeInt(if (isOnboarded) 1 else 0)
        parcel.writeInt(if (hasLinkedAccounts) 1 else 0)

        // The flag lets the reader tell a missing account from one whose data follows. A null
        // account writes just 0; otherwise the writer puts 1 and then the account's bank data.
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        /**
         * Must mirror writeToParcel field for field. Only phoneNumber is forced non-null, so a
         * null in that slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(
                    id = parcel.readString(),
                    userFormattedName = parcel.readString(),
                    userInitials = parcel.readString(),
                    deviceFormattedName = parcel.readString(),
                    deviceInitials = parcel.readString(),
                    image = parcel.readString(),
                    phoneNumber = parcel.readString()!!,
                    isOnboarded = parcel.readInt() != 0,
                    hasLinkedAccounts = parcel.readInt() != 0,
                    account = when (parcel.readInt()) {
                        // Only 0 means absent, so any other value is treated as a present account.
                        0 -> null
                        else -> ContactAccountInfo.CREATOR.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
