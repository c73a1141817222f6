/*
 * Builds a HomeFeaturesRepositoryImpl for Koin on top of whatever the scope provides as
 * HomeFeaturesDataSource.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.HomeFeaturesDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.HomeFeaturesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeFeaturesRepositoryDefinition : Function2<Scope,ParametersHolder, HomeFeaturesRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HomeFeaturesRepositoryImpl {
        // The data source is requested as HomeFeaturesDataSource. A definition that returns
        // HomeFeaturesDatasourceImpl only satisfies this lookup if it is bound to that type.
        return HomeFeaturesRepositoryImpl(
            scope.get<HomeFeaturesDataSource>(),
        )
    }
}
