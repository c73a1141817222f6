package ar.com.velnorex.modo.sdks.core.networking.session

import app.strings.StringDecoder

/**
 * Errors raised by the session handling
 * */
sealed class SessionManagerError(message: String) : IllegalArgumentException(message) {
    /**
     * Because it extends IllegalArgumentException, handlers for that type also catch these errors;
     * each data object is a singleton.
     */
    data object InvalidEnvironment : SessionManagerError(
        StringDecoder.decode("GG0ta")
    )

    /**
     * Error thrown when the user has an expired access token
     * */
    data object ExpiredAccessToken : SessionManagerError(
        StringDecoder.decode("GG0E")
    )
}
