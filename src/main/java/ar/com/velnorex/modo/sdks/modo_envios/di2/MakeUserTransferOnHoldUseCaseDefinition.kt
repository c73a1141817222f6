/*
 * Produces a MakeUserTransferOnHoldUseCaseImpl wired to the scope's UserTransferRepository, as a
 * Function2 definition for Koin.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.UserTransferRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeUserTransferOnHoldUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MakeUserTransferOnHoldUseCaseDefinition :
    Function2<Scope, ParametersHolder, MakeUserTransferOnHoldUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MakeUserTransferOnHoldUseCaseImpl {
        // Resolved by the UserTransferRepository type on each call. A missing binding for that
        // type stops construction with a Koin exception.
        return MakeUserTransferOnHoldUseCaseImpl(
            scope.get<UserTransferRepository>(),
        )
    }
}
