/*
 * Turns a throwable from a service call into a ServiceErrorEntity, logging through the Logger
 * resolved from Koin. The throwable's message is read as a JSON error payload: if Gson parses it,
 * that entity is returned without logging; otherwise a generic entity is logged and returned. A
 * JsonIOException, whether given as input or raised while parsing, is logged and rethrown as a
 * plain Throwable instead.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.utils

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.entities.error.ServiceErrorEntity
import app.strings.StringDecoder
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal object ServiceErrorHelper : KoinComponent {

    private val DATA_DECODING_ERROR_MESSAGE = StringDecoder.decode("GE3t")
    private val ERROR_DECODING_ERROR_MESSAGE = StringDecoder.decode("GE3G")
    private val GENERIC_ERROR_MESSAGE = StringDecoder.decode("GE3T")

    /**
     * Koin must be started before parse runs, since the Logger is fetched on every call.
     */
    private fun logError(tag: String, message: String) {
        get<Logger>().error(tag, message)
    }

    fun parse(error: Throwable, tag: String): ServiceErrorEntity {
        error.takeIf { it is JsonIOException }?.let {
            val errorMessage = StringDecoder.decode("GE3j")
            logError(tag, errorMessage)
            throw Throwable(errorMessage)
        }

        val genericErrorMessage = StringDecoder.decode("GE3Z")
        val genericErrorEntity = ServiceErrorEntity(
            genericErrorMessage,
            genericErrorMessage,
            genericErrorMessage,
            null
        )
        var errorEntity: ServiceErrorEntity? = null
        var exception: Exception? = null

        try {
            exception = null
            // A null message makes Gson return null, so it ends in the generic entity, as does
            // plain text, which throws JsonSyntaxException.
            errorEntity = Gson().fromJson(
                error.message,
                ServiceErrorEntity::class.java
            )
        } catch (jsonSynExc: JsonSyntaxException) {
            exception = jsonSynExc
            errorEntity = null
        } catch (exc: Exception) {
            exception = exc
            errorEntity = null
        }

        errorEntity?.let { return it }

        exception?.takeIf { it is JsonIOException }?.let {
            val errorMessage = StringDecoder.decode("GE3m")
            logError(tag, errorMessage)
            throw Throwable(errorMessage)
        }

        logError(tag, genericErrorMessage)
        return genericErrorEntity
    }
}
