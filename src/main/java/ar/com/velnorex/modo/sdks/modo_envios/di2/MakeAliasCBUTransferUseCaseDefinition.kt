/*
 * Creates a MakeAliasCBUTransferUseCaseImpl for Koin, giving it the AliasCBUTransferRepository
 * resolved from the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.AliasCBUTransferRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeAliasCBUTransferUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MakeAliasCBUTransferUseCaseDefinition :
    Function2<Scope, ParametersHolder, MakeAliasCBUTransferUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MakeAliasCBUTransferUseCaseImpl {
        // Looked up by the AliasCBUTransferRepository type. If no definition is bound to it, Koin
        // throws and the use case is never constructed.
        return MakeAliasCBUTransferUseCaseImpl(
            scope.get<AliasCBUTransferRepository>()
        )
    }
}
