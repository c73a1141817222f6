/*
 * Koin definition lambda that wraps the TransferReasonsDataSource bound in the scope in a
 * TransferReasonRepositoryImpl; a missing data source binding makes resolution fail.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.TransferReasonsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.TransferReasonRepositoryImpl

import org.koin.core.definition.Definition

val TransferReasonRepositoryDefinition: Definition<TransferReasonRepositoryImpl> = {
    TransferReasonRepositoryImpl(get<TransferReasonsDataSource>())
}
