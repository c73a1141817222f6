/*
 * Returns a NetworkConnectionManagerImpl built with no arguments. ConnectionInterceptorFactory
 * requests a NetworkConnectionManager from the scope when it builds its interceptor.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.networking.connection.NetworkConnectionManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [NetworkConnectionManagerImpl].
 */
internal class NetworkConnectionManagerImplSingleton : Function2<Scope, ParametersHolder, NetworkConnectionManagerImpl> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): NetworkConnectionManagerImpl = NetworkConnectionManagerImpl()
}
