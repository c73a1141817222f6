/*
 * Builds the vatauth Koin module from the VatauthModule declaration block.
 */
package ar.com.velnorex.modo.sdks.vatauth.di

import ar.com.velnorex.modo.sdks.vatauth.di2.VatauthModule
import org.koin.core.module.Module
import org.koin.dsl.module

val diModule: Module = module(moduleDeclaration = VatauthModule)
