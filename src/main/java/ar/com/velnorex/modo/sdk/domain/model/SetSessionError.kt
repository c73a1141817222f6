/*
 * Groups session-setup failures in a sealed hierarchy; each subclass keeps the given cause and
 * reuses its message, falling back to a decoded default string when the cause has none.
 */
package ar.com.velnorex.modo.sdk.domain.model

import app.strings.StringDecoder

sealed class SetSessionError private constructor(
    message: String? = null, cause: Throwable? = null
) : Exception(message, cause) {

    class ExpiredAccessToken(causeException: Throwable) : SetSessionError(
        causeException.message ?: StringDecoder.decode("tstd"),
        causeException
    )

    class InvalidEnvironment(causeException: Throwable) : SetSessionError(
        causeException.message ?: StringDecoder.decode("tstV"),
        causeException
    )
    /**
     * Unlike the other subclasses, which take any Throwable, this one accepts only an
     * IllegalStateException as its cause.
     */
    class NullUserId(causeException: IllegalStateException) : SetSessionError(
        causeException.message ?: StringDecoder.decode("tsGT"),
        causeException
    )

    class Unknown(causeException: Throwable) : SetSessionError(
        causeException.message ?: StringDecoder.decode("tstA"),
        causeException
    )
}
