/*
 * Turns a failed call's Throwable into a ServiceErrorEntity by parsing its message as JSON with
 * Gson. A JsonIOException is logged and reported as a new plain Throwable; any other unparseable
 * message is logged and replaced by a generic entity. Each log resolves a Logger through Koin,
 * which must already be started.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.error.ServiceErrorEntity
import app.strings.StringDecoder
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal object ServiceErrorHelper: KoinComponent {

  private val ERROR_DECODING_ERROR_MESSAGE = StringDecoder.decode("GToG")
  private val DATA_DECODING_ERROR_MESSAGE = StringDecoder.decode("GTot")
  private val GENERIC_ERROR_MESSAGE = StringDecoder.decode("GToT")

  /**
   * Picks the scope's Logger when the receiver is a KoinScopeComponent, otherwise the root
   * scope's; this object only declares KoinComponent, so the root scope is used.
   */
  private fun logError(tag: String, error: String) {
    with(this) {
      if (this is KoinScopeComponent) {
        scope.get<Logger>()
      } else {
        getKoin().scopeRegistry.rootScope.get<Logger>()
      }
    }.error(tag, error)
  }

  fun parse(error: Throwable, tag: String): ServiceErrorEntity {
    if (error is JsonIOException) {
      val errorMessage = StringDecoder.decode("GToj")
      logError(tag, errorMessage)
      throw Throwable(errorMessage)
    }
    // The same decoded text fills code, message and logId of the fallback.
    val genericMessage = StringDecoder.decode("GToZ")
    val genericEntity = ServiceErrorEntity(
      code = genericMessage,
      message = genericMessage,
      logId = genericMessage,
      statusCode = null
    )
    var entity: ServiceErrorEntity? = null
    var exception: Exception? = null
    try {
      // A null or empty message makes Gson return null rather than throw, which leads to the
      // generic fallback.
      entity = Gson().fromJson(error.message, ServiceErrorEntity::class.java)
    } catch (e: JsonSyntaxException) {
      exception = e
    } catch (e: Exception) {
      exception = e
    }
    if (entity != null) {
      return entity
    }
    if (exception is JsonIOException) {
      val errorMessage = StringDecoder.decode("GTom")
      logError(tag, errorMessage)
      throw Throwable(errorMessage)
    }
    // Unparseable or empty error body: fall back to the generic error
    logError(tag, genericMessage)
    return genericEntity
  }
}
