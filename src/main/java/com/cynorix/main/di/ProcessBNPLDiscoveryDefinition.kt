/*
 * Builds a ProcessBNPLDiscoveryUseCase around a GetBNPLDiscoveryUseCase resolved from the calling
 * scope, rather than around the repository directly.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.usecase.GetBNPLDiscoveryUseCase
import com.cynorix.main.domain.usecase.ProcessBNPLDiscoveryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProcessBNPLDiscoveryDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  ProcessBNPLDiscoveryUseCase(getBNPLDiscoveryUseCase = scope.get<GetBNPLDiscoveryUseCase>())
}
