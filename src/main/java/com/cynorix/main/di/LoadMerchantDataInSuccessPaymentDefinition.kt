/*
 * Creates a LoadMerchantDataInSuccessPaymentUseCase with no constructor arguments; neither the
 * scope nor the parameters are consulted.
 */
package com.cynorix.main.di

import com.cynorix.main.domain.usecase.LoadMerchantDataInSuccessPaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val LoadMerchantDataInSuccessPaymentDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  LoadMerchantDataInSuccessPaymentUseCase()
}
