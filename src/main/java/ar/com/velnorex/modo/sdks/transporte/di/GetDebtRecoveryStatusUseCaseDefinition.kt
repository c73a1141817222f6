/*
 * Creates a GetDebtRecoveryStatusUseCaseImpl for Koin from one dependency resolved in the calling
 * scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.GetDebtRecoveryStatusUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [GetDebtRecoveryStatusUseCaseImpl]. */
class GetDebtRecoveryStatusUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // Each call returns a new instance, so whether it is shared depends on how the definition is
    // registered, not on this code.
    return GetDebtRecoveryStatusUseCaseImpl(scope.get())
  }
}
