/*
 * Builds a GetValidatedDeviceContactsUseCaseImpl for Koin from two scope lookups, a
 * ValidatedDeviceContactsRepository and a Logger, and passes them in that order.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.ValidatedDeviceContactsRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetValidatedDeviceContactsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidatedDeviceContactsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The arguments are positional: the repository comes first and the Logger second. Each is
        // resolved by type with no qualifier, so both need unqualified bindings in the scope.
        return GetValidatedDeviceContactsUseCaseImpl(
            scope.get(
                clazz = ValidatedDeviceContactsRepository::class,
                qualifier = null,
                parameters = null
            ), scope.get(clazz = Logger::class, qualifier = null, parameters = null)
        )
    }
}
