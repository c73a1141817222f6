/*
 * Builds a GetBNPLDiscoveryUseCase for Koin from the WalletRepository in the calling scope; the
 * passed parameters are not read.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.GetBNPLDiscoveryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GetBNPLDiscoveryDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  GetBNPLDiscoveryUseCase(walletRepository = scope.get<WalletRepository>())
}
