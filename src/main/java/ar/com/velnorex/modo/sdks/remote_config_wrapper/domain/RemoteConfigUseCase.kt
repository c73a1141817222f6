/*
 * Turns an evaluation context into a header value, fetches the configuration under a mutex and
 * extracts one key's value from the JSON. Only one fetch runs at a time per instance. Missing
 * keys, malformed JSON and fetch fallbacks all come out as null.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper.domain

import androidx.annotation.VisibleForTesting
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import app.strings.StringDecoder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject

internal class RemoteConfigUseCase(
    private val dataSource: RemoteConfigDataSource,
    private val sessionManager: SessionManager,
) {
    private val mutex = Mutex()

    /**
     * Pairs are joined in the map's iteration order, and null values print as "null". For example,
     * {a=1, b=null} gives "a=1" and "b=null" joined by the decoded separator. An empty or null
     * context sends no header value.
     */
    @VisibleForTesting
    internal fun convertToBaggage(context: Map<String, Any?>?): String? =
        if (context.isNullOrEmpty()) {
            null
        } else {
            context
                .map { e -> "${e.key}=${e.value}" }
                .joinToString(separator = StringDecoder.decode("GjzT"))
        }

    @VisibleForTesting
    internal fun createJSONObject(jsonResponse: String): JSONObject = JSONObject(jsonResponse)

    suspend fun getData(evalContext: Map<String, Any?>?, key: String?, group: String?): Any? {
        val baggage = convertToBaggage(evalContext)
        // The lock keeps concurrent callers from issuing overlapping fetches. The baggage is built
        // before the lock is taken.
        mutex.withLock {
            // Without a session there are no retries, so the data source makes exactly one
            // request.
            val remainingAttempts = if (sessionManager.isSet()) MAX_ATTEMPTS else 0

            val data = dataSource.getData(
                headerValue = baggage,
                group = group,
                retries = remainingAttempts,
            )
            return parseJsonResponse(data, key)
        }
    }

    @VisibleForTesting
    internal fun parseJsonResponse(jsonResponse: String, key: String?): Any? {
        return try {
            val responseJson = createJSONObject(jsonResponse)

            when {
                // This reads the "value" field of the object stored under the key. A key whose
                // entry is not an object throws a JSONException, which is caught and turns into
                // null.
                key != null && responseJson.has(key) -> responseJson.getJSONObject(key)["value"]
                else -> null
            }
        } catch (_: JSONException) {
            null
        }
    }

    companion object {
        private const val MAX_ATTEMPTS = 2
    }
}
