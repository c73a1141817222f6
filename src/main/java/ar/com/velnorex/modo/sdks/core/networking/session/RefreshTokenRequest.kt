package ar.com.velnorex.modo.sdks.core.networking.session

import com.google.gson.annotations.SerializedName

/**
 * The refresh token request
 **/
internal data class RefreshTokenRequest(

    @SerializedName("grant_type")
    val grantType: String,

    @SerializedName("refresh_token")
    val refreshToken: String
)
