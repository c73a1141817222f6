package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import ar.com.velnorex.modo.sdks.core.koin.KoinSetup
import kotlin.jvm.JvmStatic
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * Class to handle the Koin instance.
 *
 */
object KoinManager {

    /**
     * Guards every method below: Koin is only called while this is true.
     */
    internal var isInitialized = false

    /**
     * Inits [KoinManager] with the provided [context] and the selected [modules].
     */
    @JvmStatic
    fun init(context: Context, vararg modules: Module) {
        // Repeated init calls are ignored, along with their context and modules, until close
        // clears the flag.
        if (!isInitialized) {
            startKoin(KoinSetup(context, arrayOf(*modules)))
            isInitialized = true
        }
    }

    /**
     * Adds a set of [modules] to the running Koin context.
     */
    @JvmStatic
    internal fun addModules(modules: List<Module>) {
        if (isInitialized) {
            loadKoinModules(modules)
        }
    }

    /**
     * Stops Koin and clears the flag so a later init can start it again. Does nothing when not
     * initialized.
     */
    @JvmStatic
    fun close() {
        if (isInitialized) {
            stopKoin()
            isInitialized = false
        }
    }

    /**
     * Removes a set of [modules] from the running Koin context.
     */
    @JvmStatic
    internal fun removeModules(modules: List<Module>) {
        if (isInitialized) {
            unloadKoinModules(modules)
        }
    }
}
