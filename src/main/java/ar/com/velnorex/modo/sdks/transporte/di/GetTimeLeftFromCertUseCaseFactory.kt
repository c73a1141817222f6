/*
 * Supplies a new GetTimeLeftFromCertUseCaseImpl on every call; it needs nothing from the scope and
 * ignores the parameters.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTimeLeftFromCertUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetTimeLeftFromCertUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return GetTimeLeftFromCertUseCaseImpl()
    }
}
