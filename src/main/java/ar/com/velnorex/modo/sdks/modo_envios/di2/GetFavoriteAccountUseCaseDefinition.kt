/*
 * Creates a GetFavoriteAccountUseCaseImpl for Koin, passing it the FavoriteAccountRepository found
 * in the resolving scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.amount.FavoriteAccountRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.amount.GetFavoriteAccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetFavoriteAccountUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetFavoriteAccountUseCaseImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): GetFavoriteAccountUseCaseImpl {
        // The repository is requested by the FavoriteAccountRepository type. Some registered
        // definition must be bound to that type, not only to an implementation class, or
        // resolution fails.
        return GetFavoriteAccountUseCaseImpl(
            scope.get<FavoriteAccountRepository>(),
        )
    }
}
