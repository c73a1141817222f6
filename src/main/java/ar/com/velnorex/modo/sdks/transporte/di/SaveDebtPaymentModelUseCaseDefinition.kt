/*
 * Creates a SaveDebtPaymentModelUseCaseImpl for Koin, resolving its single constructor argument
 * from the scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.SaveDebtPaymentModelUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for koin scope to create an instance of [SaveDebtPaymentModelUseCaseImpl].
 */
class SaveDebtPaymentModelUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // Because scope.get() infers its type, changing the constructor parameter's type changes what
    // is resolved here without any edit to this file.
    return SaveDebtPaymentModelUseCaseImpl(scope.get())
  }
}
