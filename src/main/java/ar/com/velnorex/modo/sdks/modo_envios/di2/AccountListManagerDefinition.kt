/*
 * Builds an AccountListManagerImpl from three collaborators taken from the resolving Koin scope.
 * As a Function2 over Scope and ParametersHolder, it has the same shape as a Koin definition
 * lambda.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetAccountsUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountListManagerDefinition : Function2<Scope, ParametersHolder, AccountListManagerImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AccountListManagerImpl {
        // Koin resolves the arguments left to right, in constructor order. If any of these types
        // has no definition in the scope, Koin throws and no manager is built.
        return AccountListManagerImpl(
            scope.get<AccountBalanceLocalDataSource>(),
            scope.get<GetAccountsUseCase>(),
            scope.get<Logger>()
        )
    }
}
