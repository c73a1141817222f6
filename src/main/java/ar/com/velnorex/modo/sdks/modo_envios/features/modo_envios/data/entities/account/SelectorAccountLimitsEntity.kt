/*
 * Holds the minimum, maximum and base maximum transfer limits for a selectable account, read by
 * Gson from snake_case keys.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account

import com.google.gson.annotations.SerializedName

/**
 * No check ties min, max and base max together.
 */
internal data class SelectorAccountLimitsEntity(
    @SerializedName("transfer_limit_min") val transferLimitMin: Double,
    @SerializedName("transfer_limit_max") val transferLimitMax: Double,
    @SerializedName("base_transfer_limit_max") val baseTransferLimitMax: Double
)
