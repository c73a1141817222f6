package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @param type The additional text type
 * @param text The value to display.
 */
@Parcelize
internal data class AdditionalText(
	val type: String,
	val text: String
) : Parcelable
