/*
 * Builds a FavoriteAccountDatasourceImpl for Koin from the BFFService found in the current scope;
 * resolution fails if that service has no definition.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.FavoriteAccountDatasourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService

import org.koin.core.definition.Definition

val FavoriteAccountDatasourceDefinition: Definition<FavoriteAccountDatasourceImpl> = {
    FavoriteAccountDatasourceImpl(get<BFFService>())
}
