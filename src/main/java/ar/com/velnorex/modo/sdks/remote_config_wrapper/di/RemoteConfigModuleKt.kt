/*
 * Builds the Koin module from the shared declaration object, with createdAtStart false so its
 * singletons are created on first request rather than when Koin starts.
 */
@file:JvmName("RemoteConfigModuleKt")

package ar.com.velnorex.modo.sdks.remote_config_wrapper.di

import ar.com.velnorex.modo.sdks.remote_config_wrapper.modules.RemoteConfigModuleDefinition
import org.koin.dsl.module

val remoteConfigModule = module(createdAtStart = false, moduleDeclaration = RemoteConfigModuleDefinition)
