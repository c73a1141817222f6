/*
 * Koin definition lambda that builds an AliasCBURepositoryImpl, resolving its AliasCBUDataSource
 * from the Koin scope at the moment the definition is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AliasCBUDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.AliasCBURepositoryImpl

import org.koin.core.definition.Definition

val AliasCBURepositoryDefinition: Definition<AliasCBURepositoryImpl> = {
    AliasCBURepositoryImpl(get<AliasCBUDataSource>())
}
