/*
 * Loads a ThemeSetup and hands it to the ThemeProvider resolved from Koin. setup chooses the
 * source. With the mock flag it reads a JSON asset and falls back to MockProvider's object if
 * opening, parsing or validation fails. Otherwise it reads the theme_setup key from RemoteConfig
 * and throws when that key yields nothing.
 */
package ar.com.velnorex.modo.sdks.design_system.main

import android.content.Context
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.design_system.commons.MockProvider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup
import app.strings.StringDecoder
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class DesignSystemInitializerImpl : DesignSystemInitializer, KoinComponent {

    /**
     * This class implements KoinComponent but not KoinScopeComponent, so lookups made here always
     * resolve from the root scope.
     */
    private fun Any.scopeOrRoot(): Scope = if (this is KoinScopeComponent) this.scope
    else getKoin().scopeRegistry.rootScope

    /**
     * The Context default is resolved from Koin on each call, and a null file name means the
     * theme_setup.json asset.
     */
    private fun getThemeSetupJson(
        context: Context = scopeOrRoot().get(),
        themeSetupJsonFileName: String? = null
    ): ThemeSetup {
        val bufferedReader = try {
            BufferedReader(InputStreamReader(context.assets.open(themeSetupJsonFileName ?: "theme_setup.json")))
        } catch (e: Exception) {
            return MockProvider.getThemeSetupObject()
        }
        // use closes the reader even when parsing throws, and a parsed setup whose validate()
        // returns false is replaced by the mock.
        return try {
            bufferedReader.use { Gson().fromJson(it.readText(), ThemeSetup::class.java) }
                .takeIf { it.validate() } ?: MockProvider.getThemeSetupObject()
        } catch (e: Exception) {
            MockProvider.getThemeSetupObject()
        }
    }

    override suspend fun setup(useMockedThemeProvider: Boolean, themeSetupJsonFileName: String?) {
        val themeProvider = scopeOrRoot().get<ThemeProvider>()
        if (useMockedThemeProvider) {
            themeProvider.setup(getThemeSetupJson(themeSetupJsonFileName = themeSetupJsonFileName))
            return
        }
        val remoteConfig = scopeOrRoot().get<RemoteConfig>()
        // The cast lets the call take a null default. A null result throws IOException instead of
        // falling back to the mock.
        val setupModeConfig = remoteConfig.get(
            "theme_setup",
            defaultValue = null,
            clazz = ThemeSetup::class.java as Class<ThemeSetup?>
        ) ?: throw IOException(StringDecoder.decode("GuJG"))

        themeProvider.setup(setupModeConfig)
    }
}
