package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.koin.CoreModuleDefinition
import org.koin.dsl.module

/**
 * Koin module holding the core SDK definitions.
 */
internal val coreModule = module(moduleDeclaration = CoreModuleDefinition.instance)
