/*
 * Declares the Koin wiring for this package: one SecurityAnalyzer singleton built from the Android
 * context and a Logger that get() resolves from the container.
 */
package ar.com.velnorex.modo.sdks.tdl.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import ar.com.velnorex.modo.sdks.tdl.threads.SecurityAnalyzer
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

internal object TDLModule : DiModule() {
    override val diModules: List<Module>
        get() = listOf(
            module {
                // Because of single, both scans reuse one analyzer and its detector list, and a
                // Logger must be bound by some loaded module.
                single { SecurityAnalyzer(androidContext(), get()) }
            }
        )
}
