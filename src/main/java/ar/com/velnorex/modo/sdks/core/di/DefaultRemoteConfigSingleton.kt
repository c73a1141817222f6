/*
 * Creates a DefaultRemoteConfig with no arguments; BankInfoProviderImpl and
 * MarketingEventsManagerImpl request a RemoteConfig from the scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.featureflags.DefaultRemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultRemoteConfig].
 */
internal class DefaultRemoteConfigSingleton : Function2<Scope, ParametersHolder, DefaultRemoteConfig> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultRemoteConfig = DefaultRemoteConfig()
}
