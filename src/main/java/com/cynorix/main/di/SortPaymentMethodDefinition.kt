/*
 * Creates a SortPaymentMethodUseCase with no constructor arguments; the scope and parameters are
 * not used.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.usecase.SortPaymentMethodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SortPaymentMethodDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  SortPaymentMethodUseCase()
}
