/*
 * Koin definition lambda building a GetTransferHistoryRepositoryImpl over the
 * GetTransferHistoryDataSource bound in the scope, which must be available when this definition is
 * resolved.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.GetTransferHistoryDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.GetTransferHistoryRepositoryImpl

import org.koin.core.definition.Definition

val GetTransferHistoryRepositoryDefinition: Definition<GetTransferHistoryRepositoryImpl> = {
    GetTransferHistoryRepositoryImpl(get<GetTransferHistoryDataSource>())
}
