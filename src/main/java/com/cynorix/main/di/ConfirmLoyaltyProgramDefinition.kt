/*
 * Builds a ConfirmLoyaltyProgramUseCase for Koin from the WalletRepository in the calling scope;
 * scope.get throws if no WalletRepository is registered.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.ConfirmLoyaltyProgramUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ConfirmLoyaltyProgramDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  ConfirmLoyaltyProgramUseCase(walletRepository = scope.get<WalletRepository>())
}
