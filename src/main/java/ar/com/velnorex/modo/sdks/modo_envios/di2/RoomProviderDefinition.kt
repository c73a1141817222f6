/*
 * Koin definition that builds a RoomProviderImpl from the Android Context registered in the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import android.content.Context

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.RoomProviderImpl

import org.koin.core.definition.Definition

val RoomProviderDefinition: Definition<RoomProviderImpl> = { RoomProviderImpl(get<Context>()) }
