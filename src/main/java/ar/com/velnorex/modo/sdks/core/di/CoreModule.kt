package ar.com.velnorex.modo.sdks.core.di

import org.koin.core.module.Module

/**
 * [DiModule] for Core SDK.
 *
 */
object CoreModule : DiModule() {

    /**
     * This is a getter, so each access builds a new list of the same three modules.
     */
    override val diModules: List<Module>
        get() = listOf(coreModule, secureModule, storageModule)
}
