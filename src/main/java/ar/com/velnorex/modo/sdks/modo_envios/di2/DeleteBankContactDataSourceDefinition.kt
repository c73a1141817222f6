/*
 * Produces a DeleteBankContactDataSourceImpl wired to the scope's BFFService, in the Function2
 * shape Koin accepts as a definition.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.DeleteBankContactDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeleteBankContactDataSourceDefinition :
    Function2<Scope, ParametersHolder, DeleteBankContactDataSourceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DeleteBankContactDataSourceImpl {
        // The service is requested by its concrete type BFFService. A scope without that binding
        // makes Koin throw before the data source exists.
        return DeleteBankContactDataSourceImpl(
            scope.get<BFFService>()
        )
    }
}
