/*
 * Creates a BankContactsDatasourceImpl on top of the BFFService bound in the given scope, written
 * as a Koin-style definition function.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.BankContactsDatasourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BankContactsDatasourceDefinition :
    Function2<Scope, ParametersHolder, BankContactsDatasourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BankContactsDatasourceImpl {
        // BFFService is looked up on every call. Whether the same service instance comes back each
        // time depends on how that service is registered.
        return BankContactsDatasourceImpl(
            scope.get<BFFService>()
        )
    }
}
