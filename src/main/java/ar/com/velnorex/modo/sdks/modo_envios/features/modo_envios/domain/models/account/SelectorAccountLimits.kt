/*
 * Groups an account's minimum, maximum and base maximum transfer amounts as Parcelable doubles.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from these three fields.
 */
@Parcelize
data class SelectorAccountLimits(
    val transferLimitMin: Double,
    val transferLimitMax: Double,
    val baseTransferLimitMax: Double
) : Parcelable
