/*
 * Tests how DesignSystemInitializer and ThemeProvider load and guard the theme. Each test runs on
 * a global Koin context started with the application Context and DesignSystemModule2, and stopped
 * afterwards. The first test follows the mocked path: a JSON theme from assets is parsed into
 * Compose colours and dimensions, and bad assets leave MockProvider's theme in place. The second
 * works on ThemeProvider directly: reading before setup throws, and a theme that fails validate is
 * refused while the earlier one stays.
 */
package ar.com.velnorex.modo.sdks.design_system.main

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.MockProvider
import ar.com.velnorex.modo.sdks.design_system.di2.DesignSystemModule2
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DS1: the theme set up by DesignSystemInitializer reaches the ThemeProvider every screen reads. */
@RunWith(RobolectricTestRunner::class)
class DesignSystemInitializerTest {

    @Before
    fun startKoinWithDesignSystem() {
        startKoin {
            modules(
                module { single<Context> { RuntimeEnvironment.getApplication() } },
                module(moduleDeclaration = DesignSystemModule2),
            )
        }
    }

    @After
    fun stop() = stopKoin()

    /**
     * A getter rather than a stored value, so each use reads the context started for the current
     * test.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun mockModeReadsTheThemeFromAssetsAndFallsBackToTheBuiltInTheme() = runBlocking {
        // The provider is fetched before setup, so the assertions show that setup updated this
        // same instance.
        val provider = koin.get<ThemeProvider>()
        koin.get<DesignSystemInitializer>().setup(useMockedThemeProvider = true)

        // theme_setup.json from the assets, parsed into Compose values (eight-digit colours carry alpha last)
        assertEquals(Color(0xFF008859), provider.colors.default)
        assertEquals(Color(0xCCFFFFFF), provider.colors.opacityWhite80)
        assertEquals(20.dp, provider.radius.large)
        assertEquals(8.dp, provider.shadows.blur)
        assertNotNull(ThemeBaseStyles.Typography.h1Bold.fontFamily)

        // an asset that isn't there, or one that isn't a theme, leaves the built-in theme in place
        koin.get<DesignSystemInitializer>().setup(useMockedThemeProvider = true, themeSetupJsonFileName = "absent.json")
        // The fallback is compared with a fresh MockProvider theme by value, not by identity.
        assertEquals(MockProvider.getThemeSetupObject().colors.textLight, provider.colors.textLight)
        koin.get<DesignSystemInitializer>().setup(useMockedThemeProvider = true, themeSetupJsonFileName = "colors_translation.json")
        assertEquals(MockProvider.getThemeSetupObject().colors.gray20, provider.colors.gray20)
    }

    @Test
    fun aThemeMissingAFieldIsRejectedAndThePreviousOneStays() {
        val provider = koin.get<ThemeProvider>()
        try {
            // ThemeProvider holds no theme until setup, and reading colours throws
            // IllegalStateException rather than returning a default.
            provider.colors
            fail("colours before any setup")
        } catch (expected: IllegalStateException) {
        }
        val good = MockProvider.getThemeSetupObject()
        provider.setup(good)
        assertSame(good.colors, provider.colors)

        // Round-trips the good theme through Gson with text_light removed. The rebuilt ThemeSetup
        // then lacks that colour, which validate reports as false.
        val json = Gson().toJsonTree(good).asJsonObject
        (json.get("colors") as JsonObject).remove("text_light")
        val incomplete = Gson().fromJson(json, ThemeSetup::class.java)
        assertFalse(incomplete.validate())
        assertTrue(good.validate())
        // setup rejects the invalid theme with JsonSyntaxException. assertSame afterwards confirms
        // that the earlier colours object is still the one held.
        try {
            provider.setup(incomplete)
            fail("a theme without text_light was accepted")
        } catch (expected: JsonSyntaxException) {
        }
        assertSame(good.colors, provider.colors)
    }
}
