/*
 * Describes a phone-linked account as Gson parses it from the JSON keys id, last_digits, type,
 * currency and bank, and also passes the four shared fields up to BaseAccountEntity. Its
 * hand-written toString, equals and hashCode each cover the same five fields, so the three stay
 * consistent with one another.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.BankEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.CurrencyEntity

import com.google.gson.annotations.SerializedName

import app.strings.StringDecoder

internal data class PhoneAccountEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("last_digits")
    override val lastDigits: String,

    @SerializedName("type")
    override val type: AccountTypeEntity,

    @SerializedName("currency")
    override val currency: CurrencyEntity,

    @SerializedName("bank")
    override val bank: BankEntity
) : BaseAccountEntity(
    lastDigits = lastDigits,
    type = type,
    currency = currency,
    bank = bank
) {

    /**
     * Builds the text by placing a decoded label piece before each field value, in declaration
     * order, and ends with a closing parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode("GTbtp") + id +
            StringDecoder.decode("GTbtN") + lastDigits +
            StringDecoder.decode("GTbtn") + type +
            StringDecoder.decode("GTbtq") + currency +
            StringDecoder.decode("GTbtP") + bank + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PhoneAccountEntity) return false

        // These are the same five fields that hashCode uses, so any field added here must be
        // hashed too, or equal objects could hash differently.
        if (id != other.id) return false
        if (lastDigits != other.lastDigits) return false
        if (type != other.type) return false
        if (currency != other.currency) return false
        if (bank != other.bank) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + lastDigits.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + bank.hashCode()
        return result
    }
}
