/*
 * Holds the screen's UI state (loading flag, optional service error, full and filtered account
 * lists, and the chosen source account) and writes it to and reads it back from an Android Parcel
 * by hand. writeToParcel and createFromParcel must follow the same order: a flag int, an optional
 * error, two count-prefixed account lists, then an optional account. Each nullable field is
 * preceded by a 1 or 0 presence marker. Adding or reordering a field in one method without the
 * other misaligns every value read after it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError

data class FromOwnAccountState(
    val isLoading: Boolean,
    val error: ServiceError? = null,
    val accounts: List<SelectorAccount> = emptyList(),
    val filteredAccounts: List<SelectorAccount> = emptyList(),
    val fromOwnAccount: SelectorAccount? = null,
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The flag is stored as an int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (isLoading) 1 else 0)
        if (error != null) {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The count goes first so the reader knows how many records follow: three accounts write 3
        // and then three account records, and an empty list writes only 0.
        parcel.writeInt(accounts.size)
        for (account in accounts) {
            account.writeToParcel(parcel, flags)
        }
        parcel.writeInt(filteredAccounts.size)
        for (account in filteredAccounts) {
            account.writeToParcel(parcel, flags)
        }
        if (fromOwnAccount != null) {
            parcel.writeInt(1)
            fromOwnAccount.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android requires
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<FromOwnAccountState> {
        override fun createFromParcel(parcel: Parcel): FromOwnAccountState {
            val isLoading = parcel.readInt() != 0
            val error =
                if (parcel.readInt() != 0) {
                    ServiceError.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            val accountsSize = parcel.readInt()
            // The loop below reads exactly the count it was given, which leaves the parcel
            // positioned on the filtered list's count.
            val accounts = ArrayList<SelectorAccount>(accountsSize)
            for (i in 0 until accountsSize) {
                accounts.add(SelectorAccount.CREATOR.createFromParcel(parcel))
            }
            val filteredAccountsSize = parcel.readInt()
            val filteredAccounts = ArrayList<SelectorAccount>(filteredAccountsSize)
            for (i in 0 until filteredAccountsSize) {
                filteredAccounts.add(SelectorAccount.CREATOR.createFromParcel(parcel))
            }
            val fromOwnAccount =
                if (parcel.readInt() != 0) {
                    SelectorAccount.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            return FromOwnAccountState(
                isLoading,
                error,
                accounts,
                filteredAccounts,
                fromOwnAccount,
            )
        }

        override fun newArray(size: Int): Array<FromOwnAccountState?> = arrayOfNulls(size)
    }
}
