/*
 * Constructs a GetTransferHistoryDataSourceImpl backed by the BFFService resolved from the Koin
 * scope. It is written as a Function2 definition.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.GetTransferHistoryDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetTransferHistoryDataSourceDefinition :
    Function2<Scope, ParametersHolder, GetTransferHistoryDataSourceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetTransferHistoryDataSourceImpl {
        // Each call performs a fresh lookup of BFFService. A missing BFFService definition makes
        // Koin throw at this point.
        return GetTransferHistoryDataSourceImpl(
            scope.get<BFFService>()
        )
    }
}
