package ar.com.velnorex.modo.sdks.transporte.features.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

/**
 * This class represents an account.
 *
 * @property accountId is the id for the account
 * @property cbuHash is the hash of the account's CBU
 * @property bankId is a unique id or code representing the bank
 * @property bankName es el nombre del banco
 * @property accountType is the type of the account
 * @property bankIconUrl is the url of the icon for the bank
 * @property formattedAccountName is the formatted name for the account
 * @property balance Esta es el monto del account
 * @property currencyCode el codigo de la moneda de la cuenta
 * @property isBalanceHidden specifies if account balance has to be hidden
 * @property isMultiBankUser specifies if the user is a multi-bank user
 * @property isFavourite specifies if account is a favourite account
 * @property issuerId specifies the issuer id
 */
data class AccountModel(
    val accountId: String,
    val cbuHash: String,
    val bankId: String,
    val accountType: AccountType,
    val bankIconUrl: String,
    val formattedAccountName: String,
    val balance: String?,
    val bankName: String,
    val currencyCode: String,
    val isBalanceHidden: Boolean? = false,
    val isMultiBankUser: Boolean = false,
    val isFavourite: Boolean = false,
    val issuerId: String
) : Parcelable {

    /**
     * Every property takes part, so two accounts with the same accountId but a different balance
     * or isFavourite are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccountModel) {
            return false
        }

        if (accountId != other.accountId) {
            return false
        }
        if (cbuHash != other.cbuHash) {
            return false
        }
        if (bankId != other.bankId) {
            return false
        }
        if (accountType != other.accountType) {
            return false
        }
        if (bankIconUrl != other.bankIconUrl) {
            return false
        }
        if (formattedAccountName != other.formattedAccountName) {
            return false
        }
        if (balance != other.balance) {
            return false
        }
        if (bankName != other.bankName) {
            return false
        }
        if (currencyCode != other.currencyCode) {
            return false
        }
        if (isBalanceHidden != other.isBalanceHidden) {
            return false
        }
        if (isMultiBankUser != other.isMultiBankUser) {
            return false
        }
        if (isFavourite != other.isFavourite) {
            return false
        }
        return issuerId == other.issuerId
    }

    /**
     * The hash uses the same fields as equals, so equal models always hash equally. A null balance
     * or isBalanceHidden contributes 0, and each Boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + cbuHash.hashCode()
        result = 31 * result + bankId.hashCode()
        result = 31 * result + accountType.hashCode()
        result = 31 * result + bankIconUrl.hashCode()
        result = 31 * result + formattedAccountName.hashCode()
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + bankName.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + (isBalanceHidden?.hashCode() ?: 0)
        result = 31 * result + (if (isMultiBankUser) 1 else 0)
        result = 31 * result + (if (isFavourite) 1 else 0)
        result = 31 * result + issuerId.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode("GDUX"))
        builder.append(accountId)
            .append(StringDecoder.decode("GDU3"))
            .append(cbuHash)
            .append(StringDecoder.decode("GDUO"))
            .append(bankId)
            .append(StringDecoder.decode("GDUp"))
            .append(accountType)
            .append(StringDecoder.decode("GDUN"))
            .append(bankIconUrl)
            .append(StringDecoder.decode("GDUn"))
            .append(formattedAccountName)
            .append(StringDecoder.decode("GDUq"))
            .append(balance)
            .append(StringDecoder.decode("GDUP"))
            .append(bankName)
            .append(StringDecoder.decode("GDUl"))
            .append(currencyCode)
            .append(StringDecoder.decode("GDU2"))
            .append(isBalanceHidden)
            .append(StringDecoder.decode("GDU4"))
            .append(isMultiBankUser)
            .append(StringDecoder.decode("GDU1"))
        // The field values are appended in declaration order, and the text closes with ')'.
        builder.append(isFavourite)
            .append(StringDecoder.decode("GDU9"))
            .append(issuerId)
            .append(')')
        return builder.toString()
    }

    /**
     * Every field is written in declaration order, and createFromParcel reads them back in exactly
     * this sequence. Adding, removing or reordering a write without the matching read shifts every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(cbuHash)
        parcel.writeString(bankId)
        // The enum travels by its constant name, so renaming an AccountType constant makes valueOf
        // throw IllegalArgumentException for parcels written earlier.
        parcel.writeString(accountType.name)
        parcel.writeString(bankIconUrl)
        parcel.writeString(formattedAccountName)
        parcel.writeString(balance)
        parcel.writeString(bankName)
        parcel.writeString(currencyCode)
        // A presence flag is written before a non-null isBalanceHidden value
        parcel.writeInt(
            isBalanceHidden?.let {
                // The nested write runs before the outer writeInt receives its argument, so the
                // presence flag 1 lands ahead of the value: true writes 1,1, false writes 1,0, and
                // null writes a single 0. createFromParcel reads one int and reads the second only
                // when the first is non-zero.
                parcel.writeInt(1)
                return@let if (it) 1 else 0
            } ?: 0
        )
        parcel.writeInt(if (isMultiBankUser) 1 else 0)
        parcel.writeInt(if (isFavourite) 1 else 0)
        parcel.writeString(issuerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AccountModel> {
        override fun createFromParcel(parcel: Parcel): AccountModel {
            // Each !! throws NullPointerException if a non-null field arrives as null. balance is
            // the only string read without one, because it is nullable and writeString accepts
            // null for it.
            return AccountModel(
                accountId = parcel.readString()!!,
                cbuHash = parcel.readString()!!,
                bankId = parcel.readString()!!,
                accountType = AccountType.valueOf(parcel.readString()!!),
                bankIconUrl = parcel.readString()!!,
                formattedAccountName = parcel.readString()!!,
                balance = parcel.readString(),
                bankName = parcel.readString()!!,
                currencyCode = parcel.readString()!!,
                isBalanceHidden = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isMultiBankUser = parcel.readInt() != 0,
                isFavourite = parcel.readInt() != 0,
                issuerId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AccountModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountModel> = AccountModel.Creator()
    }
}
