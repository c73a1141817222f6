package ar.com.velnorex.modo.sdks.design_system.commons.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ar.com.velnorex.modo.sdks.design_system.koin.ThemeProviderModule
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.dsl.module

/**
 * Se usa cuando se necesita un ThemeProvider para hacer un preview
 * Hace un init por única vez, haciendo un catch si ya se hizo previamente
 */
@Composable
fun initMockThemeProviderForPreview(): ThemeProvider {
    val previewDispatchersModule =
        module {
            ThemeProviderModule()
        }
    // Koin can be started only once per process. A second start throws, and the catch lets later
    // previews reuse the running container.
    try {
        startKoin { modules(previewDispatchersModule) }
    } catch (exception: KoinAppAlreadyStartedException) {
        // It's safe to ignore since it can only be started once.
    }
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // remember keeps the same provider across recompositions.
    return remember { scope.get<ThemeProvider>() }
}
