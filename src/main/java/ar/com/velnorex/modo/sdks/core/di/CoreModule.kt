package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.koin.CoreModuleDefinition
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module holding the core SDK definitions.
 */
internal val coreModule = module(moduleDeclaration = CoreModuleDefinition)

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
