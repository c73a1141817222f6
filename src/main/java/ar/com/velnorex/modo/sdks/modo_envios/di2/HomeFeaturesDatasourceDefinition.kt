/*
 * Supplies a HomeFeaturesDatasourceImpl built on the scope's BFFService, in the Koin definition
 * shape of Function2 over Scope and ParametersHolder.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.HomeFeaturesDatasourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeFeaturesDatasourceDefinition :
    Function2<Scope, ParametersHolder, HomeFeaturesDatasourceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): HomeFeaturesDatasourceImpl {
        // Resolution happens when Koin calls this definition. BFFService must be resolvable from
        // this scope or one it links to.
        return HomeFeaturesDatasourceImpl(
            scope.get<BFFService>()
        )
    }
}
