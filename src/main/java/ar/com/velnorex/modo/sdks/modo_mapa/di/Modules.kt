/*
 * Builds a Koin module from the MapModule declaration that is created on demand rather than at
 * startup.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di

import ar.com.velnorex.modo.sdks.modo_mapa.di2.MapModule
import org.koin.dsl.module

val diModule = module(createdAtStart = false, moduleDeclaration = MapModule)
