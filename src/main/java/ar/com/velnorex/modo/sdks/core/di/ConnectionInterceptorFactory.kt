/*
 * Creates a ConnectionInterceptor wired to a network connection manager from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.connection.NetworkConnectionManager
import ar.com.velnorex.modo.sdks.core.networking.interceptors.ConnectionInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [ConnectionInterceptor].
 */
internal class ConnectionInterceptorFactory : Function2<Scope, ParametersHolder, ConnectionInterceptor> {
    /**
     * NetworkConnectionManager's Java class, the scope, the parameters and two decoded strings go
     * to KClassResolver.toKClass, and its result keys the get call. A missing binding makes Koin
     * throw instead of returning null.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): ConnectionInterceptor = ConnectionInterceptor(
        networkConnectionManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBE"), parameters, StringDecoder.decode("GtBj"), NetworkConnectionManager::class.java), null, null),
    )
}
