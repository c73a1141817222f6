package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.strings.StringDecoder

/**
 * Represents a bank account type e.g: "Current account"
 *
 * @param name Bank account type
 * @param label	The [String] value to display
 */
@Parcelize
data class AccountType(
	val name: String = StringDecoder.decode("GTw4"),
	val label: String = StringDecoder.decode("GTw4")
) : Parcelable
