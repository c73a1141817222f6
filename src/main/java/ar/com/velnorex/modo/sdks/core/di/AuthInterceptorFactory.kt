/*
 * Builds an AuthInterceptor for Koin, wiring in the session manager it needs from the scope that
 * calls invoke.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.interceptors.AuthInterceptor
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [AuthInterceptor].
 */
internal class AuthInterceptorFactory : Function2<Scope, ParametersHolder, AuthInterceptor> {
    /**
     * The session manager's class comes from KClassResolver.toKClass, given the scope, the call
     * parameters, two StringDecoder strings and InternalSessionManager's Java class. get then
     * looks it up with no qualifier and no forwarded parameters.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): AuthInterceptor = AuthInterceptor(
        internalSessionManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtx"), parameters, StringDecoder.decode("GtBt7"), InternalSessionManager::class.java), null, null),
    )
}
