/*
 * Creates a GetUserByPhoneUseCaseImpl for Koin, wiring in the ValidatePhoneNumberRepository
 * resolved from the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.newphone.ValidatePhoneNumberRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.newphone.GetUserByPhoneUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetUserByPhoneUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetUserByPhoneUseCaseImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetUserByPhoneUseCaseImpl {
        // Resolved by the ValidatePhoneNumberRepository type.
        // ValidatePhoneNumberRepositoryDefinition produces an implementation, but it must be
        // registered under this type to satisfy the lookup.
        return GetUserByPhoneUseCaseImpl(
            scope.get<ValidatePhoneNumberRepository>()
        )
    }
}
