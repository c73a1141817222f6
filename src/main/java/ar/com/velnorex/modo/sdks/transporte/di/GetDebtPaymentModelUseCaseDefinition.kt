/*
 * Creates a GetDebtPaymentModelUseCaseImpl for Koin, taking its only constructor argument from the
 * scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtPaymentModelUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [GetDebtPaymentModelUseCaseImpl]. */
class GetDebtPaymentModelUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // parametersHolder is unused, so anything passed at injection time is dropped and the instance
    // depends only on what the scope holds.
    return GetDebtPaymentModelUseCaseImpl(scope.get())
  }
}
