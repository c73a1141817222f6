/*
 * Exposes the vatauth Koin module to DiModule registration as a one-element list.
 */
package ar.com.velnorex.modo.sdks.vatauth.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

object MODOVatauthModule : DiModule() {

    override val diModules: List<Module>
        get() = listOf(diModule)

}
