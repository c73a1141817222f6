/*
 * Builds a CreateDebtRecoveryUseCaseImpl for Koin by resolving its single constructor dependency
 * from the scope that runs this definition.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.CreateDebtRecoveryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [CreateDebtRecoveryUseCaseImpl]. */
class CreateDebtRecoveryUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // The dependency's type is inferred from the constructor parameter, and parametersHolder is
    // ignored, so parameters passed at injection time never reach the instance.
    return CreateDebtRecoveryUseCaseImpl(scope.get())
  }
}
