package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.repository.IdentityCheckRepositoryImpl
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.repository.IdentityCheckRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for IdentityCheckRepositoryImpl.
 *
 * ## Propósito
 * Registra IdentityCheckRepository con su implementación IdentityCheckRepositoryImpl
 * en el contenedor Koin del SDK, inyectando el IdentityCheckDataSource del scope.
 */
public object IdentityCheckRepositoryDefinition : (Scope, ParametersHolder) -> IdentityCheckRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityCheckRepository {
        // Callers see only the IdentityCheckRepository interface. The constructor argument's type
        // is inferred and must already be defined in the scope when this runs, or resolution
        // throws.
        return IdentityCheckRepositoryImpl(scope.get())
    }
}
