package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.voucher.GetVoucherUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [GetVoucherUseCaseImpl]. */
class GetVoucherUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  /**
   * The single dependency resolves by its inferred type; a missing binding makes Koin throw here.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    return GetVoucherUseCaseImpl(scope.get())
  }
}
