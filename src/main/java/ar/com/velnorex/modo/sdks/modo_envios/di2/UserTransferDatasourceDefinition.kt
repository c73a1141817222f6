/*
 * Constructs a UserTransferDatasourceImpl backed by the BFFService bound in the Koin scope,
 * written as a definition function.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.UserTransferDatasourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserTransferDatasourceDefinition :
    Function2<Scope, ParametersHolder, UserTransferDatasourceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UserTransferDatasourceImpl {
        // BFFService is looked up on each invoke. Whether the instance is shared depends on how
        // that service is registered.
        return UserTransferDatasourceImpl(
            scope.get<BFFService>(),
        )
    }
}
