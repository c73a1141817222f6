/*
 * Koin definition lambda producing a DeleteBankContactRepositoryImpl, whose only dependency, a
 * DeleteBankContactDataSource, is looked up in the scope when the lambda is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.DeleteBankContactDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.DeleteBankContactRepositoryImpl

import org.koin.core.definition.Definition

val DeleteBankContactRepositoryDefinition: Definition<DeleteBankContactRepositoryImpl> = {
    DeleteBankContactRepositoryImpl(get<DeleteBankContactDataSource>())
}
