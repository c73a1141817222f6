/*
 * Builds a MarketingEventsManagerImpl from an Android Context and a RemoteConfig found in the Koin
 * scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.analytics.marketing.MarketingEventsManagerImpl
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [MarketingEventsManagerImpl].
 */
internal class MarketingEventsManagerImplSingleton : Function2<Scope, ParametersHolder, MarketingEventsManagerImpl> {
    /**
     * Context's class key comes from KClassResolver.toKClass. RemoteConfig is requested directly,
     * so it receives whatever is bound to that interface, with no parameters forwarded.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): MarketingEventsManagerImpl = MarketingEventsManagerImpl(
        context = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBt9"), parameters, StringDecoder.decode("GtBt1"), Context::class.java), null, null),
        remoteConfig = _scope.get(RemoteConfig::class, null, null),
    )
}
