/*
 * Assembles a SecureInterceptor from a signing manager, a device registration, a session manager
 * and a logger, all resolved from the Koin scope. SessionManagerImpl also requests a
 * SigningManager.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.interceptors.SecureInterceptor
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistration
import ar.com.velnorex.modo.sdks.core.security.signrequest.SigningManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [SecureInterceptor].
 */
internal class SecureInterceptorFactory : Function2<Scope, ParametersHolder, SecureInterceptor> {
    /**
     * SigningManager's class key comes from KClassResolver.toKClass with the scope, the parameters
     * and two decoded strings; the other three use fixed classes. Arguments resolve in the written
     * order, so a missing SigningManager fails first.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): SecureInterceptor = SecureInterceptor(
        signingManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBx"), parameters, StringDecoder.decode("GtB7"), SigningManager::class.java), null, null),
        deviceRegistration = _scope.get(DeviceRegistration::class, null, null),
        sessionManager = _scope.get(SessionManager::class, null, null),
        logger = _scope.get(Logger::class, null, null),
    )
}
