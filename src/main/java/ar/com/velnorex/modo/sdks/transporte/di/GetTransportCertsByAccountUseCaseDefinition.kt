/*
 * Gives Koin a GetTransportCertsByAccountUseCaseImpl built from one dependency resolved in the
 * scope that invokes this definition.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [GetTransportCertsByAccountUseCaseImpl]. */
class GetTransportCertsByAccountUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // The dependency is looked up each time Koin runs this definition, not when the definition
    // object is created.
    return GetTransportCertsByAccountUseCaseImpl(scope.get())
  }
}
