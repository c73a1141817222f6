package ar.com.velnorex.modo.sdks.core.networking.session

import com.google.gson.annotations.SerializedName

/**
 * The server time response
 **/
internal data class ServerTimeResponse(
    @SerializedName("server_time")
    val serverTime: String
)
