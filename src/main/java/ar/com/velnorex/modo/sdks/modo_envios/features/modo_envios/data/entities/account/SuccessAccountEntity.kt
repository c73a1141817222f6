/*
 * Describes an account from a successful response. It adds an id and a CBU to the fields it passes
 * up to BaseAccountEntity. Gson fills each property from the key named in its SerializedName.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.BankEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.CurrencyEntity

import com.google.gson.annotations.SerializedName

/**
 * lastDigits, type, currency and bank override the base members and go unchanged to the
 * BaseAccountEntity constructor, while id and cbu exist only here.
 */
internal data class SuccessAccountEntity(
    @SerializedName("id") val id: String,
    @SerializedName("last_digits") override val lastDigits: String,
    @SerializedName("type") override val type: AccountTypeEntity,
    @SerializedName("currency") override val currency: CurrencyEntity,
    @SerializedName("bank") override val bank: BankEntity,
    @SerializedName("cbu") val cbu: String
) : BaseAccountEntity(lastDigits, type, currency, bank)
