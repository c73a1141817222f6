/*
 * Builds a GetAccountsUseCase for Koin from the WalletRepository in the calling scope; the passed
 * parameters are ignored.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.GetAccountsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetAccountsDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  GetAccountsUseCase(walletRepository = scope.get<WalletRepository>())
}
