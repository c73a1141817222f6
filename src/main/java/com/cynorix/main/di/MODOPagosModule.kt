/*
 * Supplies the Koin modules for this package as a single-element list.
 */
package com.cynorix.main.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

object MODOPagosModule : DiModule() {

    override fun getDiModules(): List<Module> {
        return listOf(diModule)
    }
}
