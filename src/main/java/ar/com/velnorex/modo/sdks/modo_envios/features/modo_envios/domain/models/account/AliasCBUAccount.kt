package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.currency.Currency

/**
 * Represents a [CBU + Alias + CUIT] bank account.
 *
 * @param cbu Digits to identify a bank account. CBU stands for Clave Bancaria Uniforme
 * @param alias User defined account identification name
 * @param cuit Unique identification number. CUIT stands for Clave Única de Identificacion Tributaria
 * @param lastDigits The account last digits, used to differentiate accounts
 * @param	type The [AccountType] e.g: "Saving account"
 * @param	currency The holder account [Currency]
 * @param	bank The holders' [Bank]
 */
@Parcelize
data class AliasCBUAccount(
	val cbu: String,
	val alias: String?,
	val cuit: String,
	override val lastDigits: String,
	override val type: AccountType,
	override val currency: Currency,
	override val bank: Bank
) : BaseAccount(lastDigits, type, currency, bank), Parcelable
