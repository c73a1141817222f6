/*
 * Supplies a ValidatedDeviceContactsDatasourceImpl built on the scope's BFFService, as a Koin
 * Function2 definition.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.ValidatedDeviceContactsDatasourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ValidatedDeviceContactsDatasourceDefinition :
    Function2<Scope, ParametersHolder, ValidatedDeviceContactsDatasourceImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): ValidatedDeviceContactsDatasourceImpl {
        // The single dependency is resolved by the BFFService type. If that binding is absent,
        // Koin throws and no data source is produced.
        return ValidatedDeviceContactsDatasourceImpl(
            scope.get<BFFService>(),
        )
    }
}
