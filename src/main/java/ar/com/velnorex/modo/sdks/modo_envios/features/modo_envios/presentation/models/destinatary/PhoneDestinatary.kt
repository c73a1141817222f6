/*
 * Models a destinatary identified by phone number, with its optional account and bank, in a form
 * that can be written to a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: the phone number, two booleans as ints, four nullable strings, the
 * type by name, the account via writeParcelable, and then the bank behind a presence flag. Any new
 * field must go at the same position in both methods.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank

import app.strings.StringDecoder

data class PhoneDestinatary(
    val phoneNumber: String = StringDecoder.decode("GZiu"),
    val isOnboarded: Boolean = false,
    val hasLinkedAccounts: Boolean = false,
    override val userId: String? = StringDecoder.decode("GZiu"),
    override val formattedName: String? = StringDecoder.decode("GZiu"),
    override val initials: String? = StringDecoder.decode("GZiu"),
    override val profileImage: String? = StringDecoder.decode("GZiu"),
    override val type: DestinataryType = DestinataryType.NOT_ONBOARDED,
    override var account: DestinataryAccount? = null,
    override var bank: Bank? = null
) : Destinatary(userId, formattedName, initials, bank, profileImage, type, account) {
    /**
     * Uses the display name when there is one and falls back to the phone number when
     * formattedName is null.
     */
    override val destinataryIdentification: String
        get() = formattedName ?: phoneNumber

    companion object CREATOR: Parcelable.Creator<PhoneDestinatary> {
        override fun createFromParcel(parcel: Parcel): PhoneDestinatary = PhoneDestinatary(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            DestinataryType.valueOf(parcel.readString()!!),
            parcel.readParcelable(PhoneDestinatary::class.java.classLoader),
            if (parcel.readInt() == 0) null else Bank.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PhoneDestinatary?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeInt(if (isOnboarded) 1 else 0)
        parcel.writeInt(if (hasLinkedAccounts) 1 else 0)
        parcel.writeString(userId)
        parcel.writeString(formattedName)
        parcel.writeString(initials)
        parcel.writeString(profileImage)
        // Stored by enum name so that valueOf can map it back; a name with no matching constant
        // makes valueOf throw.
        parcel.writeString(type.name)
        parcel.writeParcelable(account, flags)
        // Writes 0 or 1 as a presence marker ahead of Bank's own fields, which is the check that
        // createFromParcel reads first.
        if (bank == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            bank?.writeToParcel(parcel, flags)
        }
    }
}
