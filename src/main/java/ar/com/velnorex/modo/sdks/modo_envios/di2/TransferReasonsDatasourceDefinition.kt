/*
 * Builds a TransferReasonsDataSourceImpl for Koin around the BFFService resolved from the scope;
 * resolution fails if no BFFService definition has been registered.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.TransferReasonsDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService

import org.koin.core.definition.Definition

val TransferReasonsDatasourceDefinition: Definition<TransferReasonsDataSourceImpl> = {
    TransferReasonsDataSourceImpl(
        get<BFFService>()
    )
}
