/*
 * Builds a FetchRewardsAndInstallmentsUseCase from two other use cases that Koin resolves in the
 * calling scope.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.usecase.FetchRewardsAndInstallmentsUseCase
import com.cynorix.main.domain.usecase.GetInstallmentsUseCase
import com.cynorix.main.domain.usecase.PostPaymentsDiscoveryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are resolved in the listed order, so a missing PostPaymentsDiscoveryUseCase throws
 * before GetInstallmentsUseCase is requested.
 */
val FetchRewardsAndInstallmentsDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  FetchRewardsAndInstallmentsUseCase(
      postPaymentsDiscoveryUseCase = scope.get<PostPaymentsDiscoveryUseCase>(),
      getInstallmentsUseCase = scope.get<GetInstallmentsUseCase>()
  )
}
