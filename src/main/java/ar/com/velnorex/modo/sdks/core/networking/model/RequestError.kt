package ar.com.velnorex.modo.sdks.core.networking.model

import app.strings.StringDecoder

/**
 * Default code for every RequestError subtype, since none of them passes its own.
 */
private const val ERROR_CODE = 503

/**
 *  Represents an error in the request
 */
sealed class RequestError(
    val code: Int = ERROR_CODE,
    val description: String, val failureReason: String, val recoverySuggestion: String?
) : Exception(description) {

    /** the host of the request could not be resolved
     * @property reason the reason for the error
     */
    data class UnableToResolveHost(val reason: String?) : RequestError(
        description = StringDecoder.decode("GGYG"),
        failureReason = reason ?: StringDecoder.decode("GGYt"),
        recoverySuggestion = StringDecoder.decode("GGYT")
    ) {
        /**
         * Prints the raw reason, so a null reason shows as "null" here while failureReason uses
         * its fallback.
         */
        override fun toString(): String = StringDecoder.decode("GGYu") + reason + ")"
    }

    /** represents a network error
     * @property reason the reason for the error
     */
    data class NetworkError(val reason: String?) : RequestError(
        description = StringDecoder.decode("GGYR"),
        failureReason = reason ?: StringDecoder.decode("GGYC"),
        recoverySuggestion = StringDecoder.decode("GGY0")
    ) {
        /**
         * As with UnableToResolveHost, a null reason prints as "null" rather than the
         * failureReason fallback.
         */
        override fun toString(): String = StringDecoder.decode("GGYs") + reason + ")"
    }

    /**
     * it returns when there is no response from the server
     */
    data object NoResponse : RequestError(
        description = StringDecoder.decode("GGYZ"),
        failureReason = StringDecoder.decode("GGYm"),
        recoverySuggestion = StringDecoder.decode("GGYj")
    ) {
        /**
         * As a data object it has a single instance, and its toString returns fixed text with no
         * reason.
         */
        override fun toString(): String = StringDecoder.decode("GGYE")
    }
}
