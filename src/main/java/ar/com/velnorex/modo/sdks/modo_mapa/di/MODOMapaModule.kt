/*
 * Supplies the Koin modules for the map SDK through the shared DiModule contract.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

/**
 * MODO Mapa DI module
 *
 */
object MODOMapaModule: DiModule() {

    override fun getDiModules(): List<Module> = listOf(diModule)
}
