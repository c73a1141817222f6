/*
 * Exposes this SDK's Koin definitions as a DiModule; the getter builds a new one-item list on each
 * access.
 */
package ar.com.velnorex.modo.sdks.challenge.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

internal object MODOChallengeModule : DiModule() {
    override val diModules: List<Module>
        get() = listOf(diModule)

}
