/*
 * Checks RemoteConfig's typed reads against values served for the sdk group, and that the
 * evaluation context set on the wrapper reaches the backend. The group and context are set, then
 * the session, and the values are PUT before the first read.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.appToken
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.sessionClaims
import ar.com.velnorex.modo.sdks.core.startCore
import ar.com.velnorex.modo.sdks.remote_config_wrapper.di.RemoteConfigModule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Backend

/** C1: remote config values of the SDK's group, read through RemoteConfig from the backend. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigJobTest {
    /**
     * Closes the Koin graph from startCore so the next test starts clean.
     */
    @After fun tearDown() = KoinManager.close()

    @Test
    fun readsTheGroupsValuesWithTheEvaluationContext() = runBlocking {
        val koin = startCore()
        RemoteConfigModule.register()
        RemoteConfigWrapperInitializer.setup("sdk")
        // Context entries reach the backend as key=value strings, as the final assertion reads
        // back.
        RemoteConfigWrapperInitializer.setContext(mapOf("platform" to "android"))
        koin.get<SessionManager>().set(appToken(sessionClaims(3600)), "refresh")
        // The key name is decoded at runtime and used both to serve the value and to read it back.
        val marketingKey = StringDecoder.decode("tUD")
        Backend.admin("PUT", "/_admin/core/remote-config/sdk", """{"$marketingKey": true, "max_cards": 4, "webview_whitelisted_urls": ["https://a.example/"]}""")

        val remoteConfig = koin.get<RemoteConfig>()
        assertEquals(true, remoteConfig.getBool(marketingKey, defaultValue = false))
        assertEquals(4, remoteConfig.getInt("max_cards", defaultValue = 0))
        // A key that is not served returns the supplied default.
        assertEquals("fallback", remoteConfig.getString("absent", defaultValue = "fallback"))
        // The served JSON array comes back as a list of strings.
        assertEquals(listOf("https://a.example/"), remoteConfig.getWhiteListedUrls())

        // The backend records the contexts sent per group; the first entry recorded for sdk is
        // checked.
        val sent = JSONObject(Backend.admin("GET", "/_admin/core/remote-config", null)).getJSONObject("contexts").getJSONArray("sdk")
        assertEquals("platform=android", sent.getString(0))
    }
}
