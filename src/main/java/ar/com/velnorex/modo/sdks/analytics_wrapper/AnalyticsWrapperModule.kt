/*
 * Exposes the Koin declarations in AnalyticsDiModule as this wrapper's module list for the core
 * DiModule.
 */
package ar.com.velnorex.modo.sdks.analytics_wrapper

import ar.com.velnorex.modo.sdks.analytics_wrapper.support.AnalyticsDiModule
import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module
import org.koin.dsl.module

object AnalyticsWrapperModule : DiModule() {
    override val diModules: List<Module> = listOf(
        module(moduleDeclaration = AnalyticsDiModule)
    )
}
