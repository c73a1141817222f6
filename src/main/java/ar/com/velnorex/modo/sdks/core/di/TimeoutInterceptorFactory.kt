/*
 * Creates a TimeoutInterceptor whose only dependency is a logger from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.interceptors.TimeoutInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [TimeoutInterceptor].
 */
internal class TimeoutInterceptorFactory : Function2<Scope, ParametersHolder, TimeoutInterceptor> {
    /**
     * The logger's lookup class comes from KClassResolver.toKClass with Logger's Java class and
     * two decoded strings; Koin throws if nothing matches.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): TimeoutInterceptor = TimeoutInterceptor(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBl"), parameters, StringDecoder.decode("GtBP"), Logger::class.java), null, null),
    )
}
