package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt.GetDebtsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [GetDebtsUseCaseImpl]. */
class GetDebtsUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  /**
   * Each get() takes its type from the matching constructor parameter and resolves that type's
   * binding.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    return GetDebtsUseCaseImpl(scope.get(), scope.get())
  }
}
