package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.repository.IdentityConfirmationRepositoryImpl
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository.IdentityConfirmationRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for IdentityConfirmationRepositoryImpl.
 *
 * ## Propósito
 * Registra IdentityConfirmationRepository con su implementación IdentityConfirmationRepositoryImpl
 * en el contenedor Koin del SDK, inyectando el IdentityConfirmationDataSource del scope.
 */
public object IdentityConfirmationRepositoryDefinition : (Scope, ParametersHolder) -> IdentityConfirmationRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityConfirmationRepository {
        // Callers receive only the IdentityConfirmationRepository interface. The implementation's
        // argument is resolved at call time from its inferred constructor type, and a missing
        // definition throws here.
        return IdentityConfirmationRepositoryImpl(scope.get())
    }
}
