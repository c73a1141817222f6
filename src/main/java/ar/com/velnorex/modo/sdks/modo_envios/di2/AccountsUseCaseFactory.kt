/*
 * Builds a GetAccountsUseCaseImpl for Koin. It takes the (Scope, ParametersHolder) -> Any shape of
 * a Koin definition lambda and gets its AccountsRepository from the calling scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.AccountsRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetAccountsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The repository is looked up by type only, with a null qualifier, so only an unqualified
        // AccountsRepository binding is found.
        return GetAccountsUseCaseImpl(
            scope.get(
                clazz = AccountsRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
