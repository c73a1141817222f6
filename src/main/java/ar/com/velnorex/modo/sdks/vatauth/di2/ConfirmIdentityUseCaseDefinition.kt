package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.ConfirmIdentityUseCase
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.ConfirmIdentityUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ConfirmIdentityUseCaseImpl.
 *
 * ## Propósito
 * Registra ConfirmIdentityUseCase con su implementación ConfirmIdentityUseCaseImpl
 * en el contenedor Koin del SDK, inyectando el IdentityConfirmationRepository del scope.
 */
public object ConfirmIdentityUseCaseDefinition : (Scope, ParametersHolder) -> ConfirmIdentityUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmIdentityUseCase {
        // The only argument comes from the scope by inferred type. parameters is ignored, so
        // nothing passed at injection time reaches the use case.
        return ConfirmIdentityUseCaseImpl(scope.get())
    }
}
