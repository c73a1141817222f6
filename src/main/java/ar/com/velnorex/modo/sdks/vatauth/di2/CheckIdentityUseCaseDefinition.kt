package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.CheckIdentityUseCase
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.CheckIdentityUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for CheckIdentityUseCaseImpl.
 *
 * ## Propósito
 * Registra CheckIdentityUseCase con su implementación CheckIdentityUseCaseImpl
 * en el contenedor Koin del SDK, inyectando el IdentityCheckRepository del scope.
 */
public object CheckIdentityUseCaseDefinition : (Scope, ParametersHolder) -> CheckIdentityUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckIdentityUseCase {
        // Returning the interface lets CheckIdentityUseCaseImpl be swapped without touching
        // consumers. Its single dependency is resolved from the scope by inferred type.
        return CheckIdentityUseCaseImpl(scope.get())
    }
}
