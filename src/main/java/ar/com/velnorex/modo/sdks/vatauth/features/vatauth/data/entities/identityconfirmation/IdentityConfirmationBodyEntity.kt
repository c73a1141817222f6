/*
 * Request body that Gson writes under the keys state and otp. Both values are non-null strings.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.identityconfirmation

import com.google.gson.annotations.SerializedName

internal data class IdentityConfirmationBodyEntity(
    @SerializedName("state") val state: String,
    @SerializedName("otp") val otp: String
)
