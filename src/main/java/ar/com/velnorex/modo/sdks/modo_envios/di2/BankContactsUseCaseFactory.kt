/*
 * Koin definition that wraps the scope's BankContactsRepository in a new
 * GetBankContactsUseCaseImpl.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.BankContactsRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetBankContactsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BankContactsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The repository is resolved by interface type with a null qualifier and no parameters, so
        // the concrete repository chosen depends entirely on what is bound to
        // BankContactsRepository.
        return GetBankContactsUseCaseImpl(
            scope.get(
                clazz = BankContactsRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
