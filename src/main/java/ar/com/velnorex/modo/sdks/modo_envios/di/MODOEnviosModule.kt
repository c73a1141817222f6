/*
 * Exposes this SDK's dependency definitions to the core module system by returning diModule as its
 * only module.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di

import ar.com.velnorex.modo.sdks.core.di.DiModule

import org.koin.core.module.Module

object MODOEnviosModule : DiModule() {

    override fun getDiModules(): List<Module> {
        return listOf(diModule)
    }
}
