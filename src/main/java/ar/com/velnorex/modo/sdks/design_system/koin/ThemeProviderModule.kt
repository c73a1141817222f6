package ar.com.velnorex.modo.sdks.design_system.koin

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.core.module.Module

/**
 * Koin module that registers the ThemeProvider as a singleton,
 * taken from the MockProvider.
 */
class ThemeProviderModule: (Module) -> Unit {
    companion object {
        val instance = ThemeProviderModule()
    }

    override fun invoke(module: Module) {
        // Uses the shared factory instance rather than creating a new one.
        val themeProviderFactory = ThemeProviderFactory.instance
        // Registered as single, so Koin builds the ThemeProvider once and reuses it for every
        // request.
        module.single<ThemeProvider>(definition = themeProviderFactory)
    }
}
