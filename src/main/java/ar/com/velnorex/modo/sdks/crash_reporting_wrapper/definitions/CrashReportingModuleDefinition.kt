/*
 * Registers one SentryCrashReportingManager singleton in a Koin module, built from its constructor
 * and resolvable as both its own type and CrashReportingManager.
 */
package ar.com.velnorex.modo.sdks.crash_reporting_wrapper.definitions

import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.crash_reporting_wrapper.SentryCrashReportingManager
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf

/**
 * Passed as the moduleDeclaration of CrashReportingWrapperModule, so invoke runs whenever that
 * module is built.
 */
internal object CrashReportingModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Singleton of SentryCrashReportingManager, also resolvable as CrashReportingManager
        module.singleOf(::SentryCrashReportingManager) {
            bind<CrashReportingManager>()
        }
    }
}
