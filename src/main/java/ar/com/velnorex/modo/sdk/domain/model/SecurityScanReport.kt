/*
 * Carries scan error strings, platform, SDK version and member id; Gson serializes the last two
 * under snake_case keys.
 */
package ar.com.velnorex.modo.sdk.domain.model

import com.google.gson.annotations.SerializedName

data class SecurityScanReport(
    val errors: List<String>,
    val platform: String,
    @SerializedName("sdk_version")
    val sdkVersion: String,
    @SerializedName("member_id")
    val memberId: String
)
