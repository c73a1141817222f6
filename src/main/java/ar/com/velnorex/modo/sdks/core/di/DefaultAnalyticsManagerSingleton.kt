/*
 * Constructs the DefaultAnalyticsManager from a logger and a session manager taken from the Koin
 * scope. JWSManagerImpl and OkHttpClientProvider request an AnalyticsManager through the same
 * scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.analytics.DefaultAnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultAnalyticsManager].
 */
internal class DefaultAnalyticsManagerSingleton : Function2<Scope, ParametersHolder, DefaultAnalyticsManager> {
    /**
     * The logger's lookup key comes from KClassResolver.toKClass, while SessionManager is
     * requested by fixed class; neither call passes the parameters on.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultAnalyticsManager = DefaultAnalyticsManager(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBa"), parameters, StringDecoder.decode("GtBQ"), Logger::class.java), null, null),
        sessionManager = _scope.get(SessionManager::class, null, null),
    )
}
