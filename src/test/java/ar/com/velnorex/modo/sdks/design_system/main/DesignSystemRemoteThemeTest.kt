/*
 * Checks the non-mocked path of DesignSystemInitializer, where the theme is read from the remote
 * config group sdk. Before setup, the core is started, remote config is registered and pointed at
 * that group, the design system module is registered and a session is set. With nothing under
 * theme_setup, setup throws IOException. Once the asset theme with three edited values is served,
 * setup pushes those values into ThemeProvider.
 */
package ar.com.velnorex.modo.sdks.design_system.main

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.core.appToken
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.sessionClaims
import ar.com.velnorex.modo.sdks.core.startCore
import ar.com.velnorex.modo.sdks.design_system.di.DesignSystemModule
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.remote_config_wrapper.RemoteConfigWrapperInitializer
import ar.com.velnorex.modo.sdks.remote_config_wrapper.di.RemoteConfigModule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Backend
import java.io.IOException

/** DS1: the theme served under remote config key theme_setup reaches ThemeProvider, as the SDK sets it up after a session. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemRemoteThemeTest {

    @After
    fun tearDown() {
        // Resets theme_setup on the backend and closes Koin, so later tests reading the sdk group
        // start without this theme.
        Backend.admin("PUT", "/_admin/core/remote-config/sdk", """{"theme_setup": null}""")
        KoinManager.close()
    }

    @Test
    fun themeFromRemoteConfigReachesThemeProvider() = runBlocking {
        val koin = startCore()
        RemoteConfigModule.register()
        RemoteConfigWrapperInitializer.setup("sdk")
        DesignSystemModule.register()
        koin.get<SessionManager>().set(appToken(sessionClaims(3600)), "refresh")

        // no theme_setup served yet: the remote setup fails instead of using a theme nobody sent
        try {
            koin.get<DesignSystemInitializer>().setup(useMockedThemeProvider = false)
            fail("a missing theme_setup was accepted")
        } catch (expected: IOException) {
        }

        // Starts from the asset theme so every required field is present, and only the edited
        // values differ.
        val theme = JSONObject(RuntimeEnvironment.getApplication().assets.open("theme_setup.json").bufferedReader().readText())
        // Worked example: #12121280 lists RGB first and alpha last, so it becomes
        // Color(0x80121212) with alpha 0x80 moved to the front.
        theme.getJSONObject("colors").put("default", "#1E4B8C").put("opacity_black20", "#12121280")
        theme.getJSONObject("radius").put("large", 28.0)
        // Serves the edited theme as a JSON object under theme_setup in the sdk group.
        Backend.admin("PUT", "/_admin/core/remote-config/sdk", JSONObject().put("theme_setup", theme).toString())

        // The same call that failed above now succeeds, because theme_setup is present.
        koin.get<DesignSystemInitializer>().setup(useMockedThemeProvider = false)
        val provider = koin.get<ThemeProvider>()
        assertEquals(Color(0xFF1E4B8C), provider.colors.default)
        assertEquals(Color(0x80121212), provider.colors.opacityBlack20)
        assertEquals(28.dp, provider.radius.large)
    }
}
