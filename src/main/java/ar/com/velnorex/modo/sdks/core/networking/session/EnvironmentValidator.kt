/*
 * Contract for checking whether a JWT's environment claim suits the app.
 */
package ar.com.velnorex.modo.sdks.core.networking.session

import org.json.JSONException

internal interface EnvironmentValidator {
    @Throws(JSONException::class)
    fun validateTokenEnvironment(jwtToken: String): Boolean
}
