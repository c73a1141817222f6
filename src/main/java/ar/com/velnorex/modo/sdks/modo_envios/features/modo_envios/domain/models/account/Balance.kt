package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Used to represent an amount of money.
 *
 * @param number The balance as [Double].
 * @param formatted	The formatted [String].
 */
@Parcelize
data class Balance(
	val number: Double,
	val formatted: String
) : Parcelable
