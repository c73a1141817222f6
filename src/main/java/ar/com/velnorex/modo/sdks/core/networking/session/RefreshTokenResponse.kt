package ar.com.velnorex.modo.sdks.core.networking.session

import com.google.gson.annotations.SerializedName

/**
 * The refresh token response
 **/
internal data class RefreshTokenResponse(

    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String
)
