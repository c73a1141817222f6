/*
 * Constructs a JWSManagerImpl from a logger, an environment manager and an analytics manager
 * resolved from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.pinning.JWSManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [JWSManagerImpl].
 */
internal class JWSManagerImplSingleton : Function2<Scope, ParametersHolder, JWSManagerImpl> {
    /**
     * Only the logger lookup goes through KClassResolver.toKClass; EnvironmentManager and
     * AnalyticsManager are requested by fixed class. If any binding is absent, Koin throws and the
     * arguments after it are not resolved.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): JWSManagerImpl = JWSManagerImpl(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBz"), parameters, StringDecoder.decode("GtBY"), Logger::class.java), null, null),
        environmentManager = _scope.get(EnvironmentManager::class, null, null),
        analyticsManager = _scope.get(AnalyticsManager::class, null, null),
    )
}
