/*
 * Builds an UpdateLastUsedAccountUseCaseImpl around an AccountsRepository from the Koin scope. The
 * repository class comes from KoinUtils.toKClass, given the scope, the caller's parameters and two
 * decoded strings.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.accounts.AccountsRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.UpdateLastUsedAccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateLastUsedAccountUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("Gjptm")
        val accountsRepository = scope.get<AccountsRepository>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjptj"), parametersHolder, param, AccountsRepository::class.java),
            null,
            null
        )
        // Returned as Any, so whoever invokes this factory casts the result to the type it
        // expects.
        return UpdateLastUsedAccountUseCaseImpl(accountsRepository)
    }
}
