package ar.com.velnorex.modo.sdks.core.di

import org.koin.core.module.Module

/**
 * Base class to define a module with a list of Dependencies
 *
 */
abstract class DiModule {

    /**
     * Also read by unregister, so it should return the same modules that register loaded.
     */
    abstract val diModules: List<Module>

    /**
     * Registers DI Modules loading them to Koin.
     */
    fun register() {
        // Ignored before KoinManager.init, and not loaded again after init runs.
        KoinManager.addModules(diModules)
    }

    /**
     * Unregisters DI Modules removing them from Koin.
     */
    fun unregister() {
        KoinManager.removeModules(diModules)
    }
}
