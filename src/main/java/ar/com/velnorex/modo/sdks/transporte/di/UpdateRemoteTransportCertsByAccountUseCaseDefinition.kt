/*
 * Provides Koin with an UpdateRemoteTransportCertsByAccountUseCaseImpl whose only dependency comes
 * from the scope that runs this definition.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.UpdateRemoteTransportCertsByAccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [UpdateRemoteTransportCertsByAccountUseCaseImpl]. */
class UpdateRemoteTransportCertsByAccountUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // Koin throws at this call if the scope has no definition for the constructor parameter's
    // type, and parameters passed at injection time are ignored.
    return UpdateRemoteTransportCertsByAccountUseCaseImpl(scope.get())
  }
}
