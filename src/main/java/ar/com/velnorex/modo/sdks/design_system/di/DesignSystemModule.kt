/*
 * Publishes the design system's dependency injection setup as a DiModule holding one Koin module.
 */
package ar.com.velnorex.modo.sdks.design_system.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

public object DesignSystemModule : DiModule() {

    override val diModules: List<Module>
        get() = listOf(designSystemInitializerModule)
}
