/*
 * Holds one account as listed for selection, parsed by Gson from the JSON keys given on each
 * field, with the four shared fields also passed to BaseAccountEntity. Balance, limits, additional
 * text, tooltip and cbuHash may be null, and all but balance default to null when the object is
 * constructed from Kotlin. The hand-written toString, equals and hashCode each walk the same
 * twelve fields in the same order, so a field added to one must be added to all three.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.BankEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.CurrencyEntity

import com.google.gson.annotations.SerializedName

import app.strings.StringDecoder

internal data class SelectorAccountEntity(
    @SerializedName("id")
    val id: String,

    @SerializedName("cbu_hash")
    val cbuHash: String? = null,

    @SerializedName("last_digits")
    override val lastDigits: String,

    @SerializedName("type")
    override val type: AccountTypeEntity,

    @SerializedName("currency")
    override val currency: CurrencyEntity,

    @SerializedName("bank")
    override val bank: BankEntity,

    @SerializedName("balance")
    val balance: BalanceEntity?,

    @SerializedName("limits")
    val limits: SelectorAccountLimitsEntity? = null,

    @SerializedName("is_favorite")
    val isFavorite: Boolean,

    @SerializedName("is_able_to_send")
    val isAbleToSend: Boolean,

    @SerializedName("additional_text")
    val additionalText: AdditionalTextEntity? = null,

    @SerializedName("tooltip")
    val tooltip: TooltipErrorEntity? = null
) : BaseAccountEntity(
    lastDigits = lastDigits,
    type = type,
    currency = currency,
    bank = bank
) {

    /**
     * Places a decoded label piece before each of the twelve field values, prints null for an
     * absent optional, and closes with a parenthesis.
     */
    override fun toString(): String {
        return StringDecoder.decode("GTbN") + id +
            StringDecoder.decode("GTbn") + cbuHash +
            StringDecoder.decode("GTbq") + lastDigits +
            StringDecoder.decode("GTbP") + type +
            StringDecoder.decode("GTbl") + currency +
            StringDecoder.decode("GTb2") + bank +
            StringDecoder.decode("GTb4") + balance +
            StringDecoder.decode("GTb1") + limits +
            StringDecoder.decode("GTb9") + isFavorite +
            StringDecoder.decode("GTbw") + isAbleToSend +
            StringDecoder.decode("GTbU") + additionalText +
            StringDecoder.decode("GTb7") + tooltip + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Any other type, PhoneAccountEntity included, counts as unequal even when the shared base
        // fields match.
        if (other !is SelectorAccountEntity) return false

        // Nullable fields are compared with !=, so two nulls count as equal and a null never
        // equals a present value.
        if (id != other.id) return false
        if (cbuHash != other.cbuHash) return false
        if (lastDigits != other.lastDigits) return false
        if (type != other.type) return false
        if (currency != other.currency) return false
        if (bank != other.bank) return false
        if (balance != other.balance) return false
        if (limits != other.limits) return false
        if (isFavorite != other.isFavorite) return false
        if (isAbleToSend != other.isAbleToSend) return false
        if (additionalText != other.additionalText) return false
        if (tooltip != other.tooltip) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // An absent optional field adds 0, so null values still give a stable hash.
        result = 31 * result + (cbuHash?.hashCode() ?: 0)
        result = 31 * result + lastDigits.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + bank.hashCode()
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (limits?.hashCode() ?: 0)
        // Booleans contribute 1 or 0
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (if (isAbleToSend) 1 else 0)
        result = 31 * result + (additionalText?.hashCode() ?: 0)
        result = 31 * result + (tooltip?.hashCode() ?: 0)
        return result
    }
}
