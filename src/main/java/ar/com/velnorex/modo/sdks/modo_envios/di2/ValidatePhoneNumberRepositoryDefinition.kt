/*
 * Builds a ValidatePhoneNumberRepositoryImpl for Koin from the ValidatePhoneNumberDataSource
 * resolved in the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ValidatePhoneNumberDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.ValidatePhoneNumberRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ValidatePhoneNumberRepositoryDefinition :
    Function2<Scope, ParametersHolder, ValidatePhoneNumberRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ValidatePhoneNumberRepositoryImpl {

        // The data source is requested by the ValidatePhoneNumberDataSource type. Some definition
        // must be bound to that type, or Koin throws before the repository exists.
        return ValidatePhoneNumberRepositoryImpl(
            scope.get<ValidatePhoneNumberDataSource>()
        )
    }
}
