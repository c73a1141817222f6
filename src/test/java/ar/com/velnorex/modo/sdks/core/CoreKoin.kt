package ar.com.velnorex.modo.sdks.core

import android.provider.Settings
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.environment.Environment
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.main.MODOCoreConfig
import ar.com.velnorex.modo.sdks.core.main.MODOCoreInitializer
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** The production environment's keys (the SDK's ProductionEnvironment); the run's settings point its URLs at the backend stand-in. */
object TestEnvironment : Environment {
    override val environmentId: String get() = StringDecoder.decode("t0r")
    override val baseURL: String get() = StringDecoder.decode("t0I")
    override val certificatesPinningURL: String get() = StringDecoder.decode("t0v")
    override val baseAssetsUrl: String get() = StringDecoder.decode("t0d")
}

/** Starts Koin with the core modules and sets the core up as the SDK's configure does (debug mode, environment). */
fun startCore(): org.koin.core.Koin {
    // The device's id, which the fingerprint of every request reads (Settings.Secure under the app's key).
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, StringDecoder.decode("GGDD"), "9774d56d682e549c")
    KoinManager.close()
    KoinManager.init(RuntimeEnvironment.getApplication())
    val koin = GlobalContext.get()
    koin.get<MODOCoreInitializer>().setup(MODOCoreConfig())
    koin.get<EnvironmentManager>().initialize(TestEnvironment)
    return koin
}

/**
 * An access token as the SDK's JWTUtils reads it: header, payload and signature joined by its separator (a hidden
 * string), the payload's claims under the names the test gives (StringDecoder.decode of the SDK's keys).
 */
fun appToken(claims: Map<String, Any>): String {
    val encoder = java.util.Base64.getEncoder()
    fun part(json: String) = encoder.encodeToString(json.toByteArray())
    val separator = StringDecoder.decode("GG0y")
    return part("{\"alg\":\"none\"}") + separator + part(org.json.JSONObject(claims).toString()) + separator + "c2ln"
}

/** Claims of a token that expires in [seconds] and names an environment (the claim the environment check reads). */
fun sessionClaims(seconds: Long, vararg more: Pair<String, Any>): Map<String, Any> =
    mapOf(StringDecoder.decode("GG0a") to System.currentTimeMillis() / 1000 + seconds, StringDecoder.decode("GG0O") to "production") + more
