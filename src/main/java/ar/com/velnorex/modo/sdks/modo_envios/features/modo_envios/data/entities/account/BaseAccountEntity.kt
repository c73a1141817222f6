/*
 * Sealed parent for account entities that holds the last digits, type, currency and bank; its
 * fields are transient, and Gson skips transient fields by default, so it binds the subclasses'
 * annotated overrides instead.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.bank.BankEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.currency.CurrencyEntity

sealed class BaseAccountEntity(
    @Transient open val lastDigits: String,
    @Transient open val type: AccountTypeEntity,
    @Transient open val currency: CurrencyEntity,
    @Transient open val bank: BankEntity
)
