/*
 * Account read by Gson from JSON, with a CBU, an optional alias and a CUIT, plus the last digits,
 * type, currency and bank declared in BaseAccountEntity.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.BankEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.CurrencyEntity
import com.google.gson.annotations.SerializedName

/**
 * Each shared field is overridden here with its own SerializedName and is also passed to the base
 * constructor, whose copies are transient, so JSON binds only to these overrides.
 */
data class AliasCBUAccountEntity(
    @SerializedName("cbu") val cbu: String,
    @SerializedName("alias") val alias: String?,
    @SerializedName("cuit") val cuit: String,
    @SerializedName("last_digits") override val lastDigits: String,
    @SerializedName("type") override val type: AccountTypeEntity,
    @SerializedName("currency") override val currency: CurrencyEntity,
    @SerializedName("bank") override val bank: BankEntity
) : BaseAccountEntity(
    lastDigits = lastDigits,
    type = type,
    currency = currency,
    bank = bank
)
