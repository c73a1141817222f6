/*
 * Builds a MakeUserTransferUseCaseImpl for Koin, supplying the UserTransferRepository that the
 * calling scope resolves.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.UserTransferRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeUserTransferUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MakeUserTransferUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // UserTransferRepository must be bound without a qualifier; if it is missing from the
        // scope, Koin fails this resolution instead of building the use case with no repository.
        return MakeUserTransferUseCaseImpl(
            scope.get(
                clazz = UserTransferRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
