/*
 * Builds a PostPaymentsDiscoveryUseCase for Koin from the WalletRepository in the calling scope;
 * the passed parameters are not read.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.PostPaymentsDiscoveryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PostPaymentsDiscoveryDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  PostPaymentsDiscoveryUseCase(walletRepository = scope.get<WalletRepository>())
}
