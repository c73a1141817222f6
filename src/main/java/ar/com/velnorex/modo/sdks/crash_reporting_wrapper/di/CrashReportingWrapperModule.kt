/*
 * Exposes the crash reporting wrapper's Koin definitions through the DiModule contract as a
 * one-module list.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.definitions.CrashReportingModuleDefinition
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The DI module of the CrashReportingWrapper module
 */
object CrashReportingWrapperModule : DiModule() {
    /**
     * A getter, so each read builds a new Module and reruns CrashReportingModuleDefinition.
     */
    override val diModules: List<Module>
        get() = listOf(module(moduleDeclaration = CrashReportingModuleDefinition))
}
