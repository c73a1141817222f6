/*
 * Builds an AliasCBUTransferDatasourceImpl for Koin, resolving the BFFService it wraps from the
 * scope; the lambda fails if no BFFService definition is registered.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.AliasCBUTransferDatasourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService

import org.koin.core.definition.Definition

val AliasCBUTransferDatasourceDefinition: Definition<AliasCBUTransferDatasourceImpl> = {
    AliasCBUTransferDatasourceImpl(
        get<BFFService>()
    )
}
