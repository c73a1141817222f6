/*
 * Models an account that carries an id on top of the shared account fields.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.currency.Currency

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, and each override hands the
 * same value to the base constructor, so base and subclass reads agree.
 */
@Parcelize
data class PhoneAccount(
    val id: String,
    override val lastDigits: String,
    override val type: AccountType,
    override val currency: Currency,
    override val bank: Bank
) : BaseAccount(lastDigits = lastDigits, type = type, currency = currency, bank = bank)
