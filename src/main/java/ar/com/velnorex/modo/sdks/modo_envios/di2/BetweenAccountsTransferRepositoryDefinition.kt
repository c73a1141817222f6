/*
 * Koin definition lambda building a BetweenAccountsTransferRepositoryImpl over whichever
 * BetweenAccountsDataSource is bound in the scope, so changing that binding changes the
 * repository's backing source.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.BetweenAccountsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.BetweenAccountsTransferRepositoryImpl

import org.koin.core.definition.Definition

val BetweenAccountsTransferRepositoryDefinition: Definition<BetweenAccountsTransferRepositoryImpl> = {
    BetweenAccountsTransferRepositoryImpl(get<BetweenAccountsDataSource>())
}
