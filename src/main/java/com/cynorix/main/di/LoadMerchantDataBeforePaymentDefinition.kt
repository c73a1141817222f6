/*
 * Creates a LoadMerchantDataBeforePaymentUseCase with no constructor arguments; neither the scope
 * nor the parameters are consulted.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.usecase.LoadMerchantDataBeforePaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadMerchantDataBeforePaymentDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  LoadMerchantDataBeforePaymentUseCase()
}
