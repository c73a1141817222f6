/*
 * Builds an AcceptLoyaltyProgramUseCase for Koin from the WalletRepository found in the calling
 * scope; the passed parameters are not read.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.AcceptLoyaltyProgramUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AcceptLoyaltyProgramDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  AcceptLoyaltyProgramUseCase(walletRepository = scope.get<WalletRepository>())
}
