package ar.com.velnorex.modo.sdks.core.koin

import android.content.Context
import ar.com.velnorex.modo.sdks.core.di.CoreModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * Sets up Koin with the Android context, every module of the core library and the given
 * extra modules.
 */
class KoinSetup(val context: Context, val modules: Array<Module>) : (KoinApplication) -> Unit {

    /**
     * Runs as the Koin application declaration, once per start of Koin with this setup.
     */
    override fun invoke(app: KoinApplication) {
        // The context is registered first so definitions in the modules can resolve it.
        app.androidContext(context)
        // Core modules go first, then the given ones; an empty array loads just the core modules.
        app.modules(ArrayList<Module>().apply {
            addAll(CoreModule.diModules) // Adds core modules
            addAll(modules.toList()) // Adds parameterized modules
        })
    }
}
