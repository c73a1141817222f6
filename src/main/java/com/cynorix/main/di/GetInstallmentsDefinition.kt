/*
 * Builds a GetInstallmentsUseCase for Koin from the WalletRepository in the calling scope; the
 * passed parameters are ignored.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.GetInstallmentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetInstallmentsDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  GetInstallmentsUseCase(walletRepository = scope.get<WalletRepository>())
}
