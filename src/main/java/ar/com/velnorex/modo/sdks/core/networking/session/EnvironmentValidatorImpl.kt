/*
 * Reads an environment claim from a JWT payload and decides whether it fits the app's current
 * environment id. The claim may be a JSON array or a single string. Anything else, or a missing
 * payload, yields an empty list and a false result. Matching uses lowercase substring checks, and
 * an unrecognised app environment accepts any token.
 */
package ar.com.velnorex.modo.sdks.core.networking.session

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import app.strings.StringDecoder
import org.json.JSONArray
import org.json.JSONException

internal class EnvironmentValidatorImpl(
    private val environmentManager: EnvironmentManager
) : EnvironmentValidator {

    private val jwtKey = StringDecoder.decode("GG0O")

    @Throws(JSONException::class)
    override fun validateTokenEnvironment(jwtToken: String): Boolean {
        val payload = JWTUtils.getPayload(jwtToken)
        val envOfTokenJson = payload?.opt(jwtKey)

        val environments = when (envOfTokenJson) {
            is JSONArray -> (0 until envOfTokenJson.length()).map { envOfTokenJson.getString(it) }
            is String -> listOf(envOfTokenJson)
            else -> listOf<String>()
        }
        if (environments.isEmpty()) return false

        val appEnvironment = environmentManager.environmentId.lowercase()
        return when (appEnvironment) {
            // For these two app environments, a token is accepted only when no listed environment
            // contains any of four other markers, one of them "staging".
            StringDecoder.decode("GG0l"), StringDecoder.decode("GG0P") ->
                !environments.any { it.lowercase().contains(StringDecoder.decode("GG0N")) } &&
                    !environments.any { it.lowercase().contains("staging") } &&
                    !environments.any { it.lowercase().contains(StringDecoder.decode("GG0q")) } &&
                    !environments.any { it.lowercase().contains(StringDecoder.decode("GG0n")) }

            // Accepts a token when any listed environment names this environment or "staging".
            StringDecoder.decode("GG0N") -> environments.any {
                it.lowercase().contains(StringDecoder.decode("GG0N")) || it.lowercase().contains("staging")
            }
            StringDecoder.decode("GG02") -> environments.any { it.lowercase().contains(StringDecoder.decode("GG0n")) }
            StringDecoder.decode("GG0q") -> environments.any { it.lowercase().contains(StringDecoder.decode("GG0q")) }
            else -> true
        }

    }
}
