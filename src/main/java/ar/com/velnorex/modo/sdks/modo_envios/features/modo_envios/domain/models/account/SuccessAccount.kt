/*
 * Models an account that carries an id and a cbu in addition to the lastDigits, type, currency and
 * bank it passes up to BaseAccount. It is Parcelable so it can move between Android components.
 * writeToParcel and Creator.createFromParcel must use the same field order: id, lastDigits, then
 * type, currency and bank through their own parcel code, then cbu. equals and hashCode both use
 * the same six fields, so equal accounts hash alike.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcel
import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.currency.Currency
import ar.com.velnorex.modo.sdks.modo_envios.util.StringAppender

import app.strings.StringDecoder

data class SuccessAccount(
    val id: String,
    override val lastDigits: String,
    override val type: AccountType,
    override val currency: Currency,
    override val bank: Bank,
    val cbu: String
) : BaseAccount(lastDigits, type, currency, bank),
    Parcelable {

    /**
     * Appends decoded label pieces and each field in declaration order, then hands the builder,
     * the last field cbu and a closing ')' to StringAppender.build.
     */
    override fun toString(): String {
        return StringAppender.build(
            StringBuilder(StringDecoder.decode("GTwtS")).append(id)
                .append(StringDecoder.decode("GTwto")).append(lastDigits)
                .append(StringDecoder.decode("GTwt5")).append(type)
                .append(StringDecoder.decode("GTwtb")).append(currency)
                .append(StringDecoder.decode("GTwt8")).append(bank)
                .append(StringDecoder.decode("GTwtH")),
            cbu, ')'
        )
    }

    class Creator : Parcelable.Creator<SuccessAccount> {
        override fun createFromParcel(parcel: Parcel): SuccessAccount {
            // Reads fields in exactly the order writeToParcel writes them. Each !! throws
            // NullPointerException if a string slot holds null, so a parcel not written by
            // writeToParcel can fail here.
            return SuccessAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                AccountType.CREATOR.createFromParcel(parcel),
                Currency.CREATOR.createFromParcel(parcel),
                Bank.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SuccessAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessAccount> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lastDigits)
        type.writeToParcel(parcel, flags)
        currency.writeToParcel(parcel, flags)
        bank.writeToParcel(parcel, flags)
        parcel.writeString(cbu)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessAccount) return false

        if (id != other.id) return false
        if (lastDigits != other.lastDigits) return false
        if (type != other.type) return false
        if (currency != other.currency) return false
        if (bank != other.bank) return false
        if (cbu != other.cbu) return false

        return true
    }

    /**
     * Starts from the hash of id, then for each later field multiplies by 31 and adds that field's
     * hash. For example, if the hashes of id and lastDigits were 1 and 2, the running value would
     * be 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lastDigits.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + bank.hashCode()
        result = 31 * result + cbu.hashCode()
        return result
    }
}
