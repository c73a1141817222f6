/*
 * Declares the account fields that all account variants share, as a Parcelable base.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcelable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.currency.Currency

/**
 * Being sealed, its subclasses are a closed set that a `when` can match exhaustively; each
 * subclass supplies its own Parcel code.
 */
sealed class BaseAccount(
    open val lastDigits: String,
    open val type: AccountType,
    open val currency: Currency,
    open val bank: Bank
) : Parcelable
