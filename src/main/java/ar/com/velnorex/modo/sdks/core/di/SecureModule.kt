package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.koin.SecureModuleDefinition
import org.koin.dsl.module

/**
 * DI Secure Module.
 */
val secureModule = module(moduleDeclaration = SecureModuleDefinition)
