/*
 * Supplies Koin with a DeleteTransportCertsByAccountUseCaseImpl whose one dependency is looked up
 * in the scope that runs this definition.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.DeleteTransportCertsByAccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [DeleteTransportCertsByAccountUseCaseImpl]. */
class DeleteTransportCertsByAccountUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  /**
   * This matches Koin's definition signature, and because it returns Any, the type callers receive
   * comes from how the definition is registered, not from this class.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    return DeleteTransportCertsByAccountUseCaseImpl(scope.get())
  }
}
