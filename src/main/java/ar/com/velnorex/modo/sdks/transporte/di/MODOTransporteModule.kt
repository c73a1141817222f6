package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

/**
 * Modo transporte module - exposing its Koin module.
 *
 */

object MODOTransporteModule : DiModule() {

    /**
     * A new list is built on each access; only diModule is exposed.
     */
    override val diModules: List<Module>
        get() = listOf(
            diModule,
        )
}
