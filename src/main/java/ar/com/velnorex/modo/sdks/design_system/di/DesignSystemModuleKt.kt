/*
 * Builds the Koin module once, when the file loads, from the declarations in DesignSystemModule2.
 */
package ar.com.velnorex.modo.sdks.design_system.di

import ar.com.velnorex.modo.sdks.design_system.di2.DesignSystemModule2
import org.koin.core.module.Module
import org.koin.dsl.module

internal val designSystemInitializerModule: Module =
    module(moduleDeclaration = DesignSystemModule2)
