package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.data.repository.voucher.VoucherRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [VoucherRepositoryImpl]. */
class VoucherRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {

  /**
   * The dependency is resolved by its parameter type; Koin throws when no definition for it
   * exists.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    return VoucherRepositoryImpl(scope.get())
  }
}
