package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.GetSingleAccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [GetSingleAccountUseCaseImpl]. */
class GetSingleAccountUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  /**
   * Ignores parametersHolder, so the instance is built only from scope bindings, never from
   * call-site parameters.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    return GetSingleAccountUseCaseImpl(scope.get())
  }
}
