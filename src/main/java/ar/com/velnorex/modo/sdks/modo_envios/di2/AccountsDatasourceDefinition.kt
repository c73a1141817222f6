/*
 * Koin definition lambda that builds an AccountsDatasourceImpl when invoked, pulling its
 * BFFService from the current Koin scope; resolution fails if no BFFService is registered.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.AccountsDatasourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService

import org.koin.core.definition.Definition

val AccountsDatasourceDefinition: Definition<AccountsDatasourceImpl> = {
    AccountsDatasourceImpl(
        get<BFFService>()
    )
}
