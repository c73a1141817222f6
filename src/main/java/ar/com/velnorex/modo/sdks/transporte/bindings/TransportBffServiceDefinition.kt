/*
 * Returns the BFF service by wrapping the scope's RetrofitProvider in a
 * TransportBffServiceProvider. The parameter holder is never read.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffServiceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransportBffServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
       // A new provider is created on every invocation of this function, and only its bffService
       // is returned.
       return TransportBffServiceProvider(scope.get<RetrofitProvider>()).bffService
    }
}
