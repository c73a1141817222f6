/*
 * Wraps one of three domain account kinds in a sealed type so presentation code can pass a
 * destinatary's account through a Parcel. Each subclass writes only the wrapped account's own
 * parcel form, and its CREATOR rebuilds that account from the same stream. No tag records which
 * subclass was written, so the reader must already know the concrete class, for example through
 * writeParcelable, which stores the class name ahead of the data.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.AliasCBUAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.PhoneAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount

sealed class DestinataryAccount : Parcelable {
    class DestinataryPhoneAccount(val account: PhoneAccount) : DestinataryAccount() {

        /**
         * Reads through PhoneAccount.CREATOR directly, so it must consume exactly the fields that
         * PhoneAccount.writeToParcel produces in writeToParcel below.
         */
        companion object CREATOR : Parcelable.Creator<DestinataryPhoneAccount> {
            override fun createFromParcel(parcel: Parcel): DestinataryPhoneAccount =
                DestinataryPhoneAccount(PhoneAccount.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<DestinataryPhoneAccount?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * Delegates entirely to the wrapped account and adds no bytes before or after it, which is
         * what lets the CREATOR read it back unchanged.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            account.writeToParcel(parcel, flags)
        }
    }

    class DestinataryAliasCBUAccount(val account: AliasCBUAccount) : DestinataryAccount() {

        companion object CREATOR : Parcelable.Creator<DestinataryAliasCBUAccount> {
            override fun createFromParcel(parcel: Parcel): DestinataryAliasCBUAccount =
                DestinataryAliasCBUAccount(AliasCBUAccount.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<DestinataryAliasCBUAccount?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            account.writeToParcel(parcel, flags)
        }
    }

    class DestinataryBetweenAccount(val account: SelectorAccount) : DestinataryAccount() {

        /**
         * Follows the same pattern, using SelectorAccount.CREATOR, so the read and write formats
         * are owned by SelectorAccount.
         */
        companion object CREATOR : Parcelable.Creator<DestinataryBetweenAccount> {
            override fun createFromParcel(parcel: Parcel): DestinataryBetweenAccount =
                DestinataryBetweenAccount(SelectorAccount.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<DestinataryBetweenAccount?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            account.writeToParcel(parcel, flags)
        }
    }
}
