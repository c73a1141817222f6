package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.bank.Bank

/**
 * It is a simplified model of [AliasCBUAccount]
 */
@Parcelize
internal data class BankContactAccount(
	val bank: Bank,
	val cbu: String
) : Parcelable
