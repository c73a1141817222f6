/*
 * Exposes this section's Koin definitions, the single diModule, through the shared DiModule
 * contract.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

object MODOSeccionModule : DiModule() {

    override fun getDiModules(): List<Module> {
        return listOf(diModule)
    }
}
