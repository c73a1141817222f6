/*
 * Supplies the Koin definition for GiphyProvider, building GiphyProviderImpl from the RemoteConfig
 * resolved in the requesting scope.
 */
package ar.com.velnorex.modo.sdks.design_system.di2

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyProvider
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyProviderImpl

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GiphyProviderDefinition : Lambda<GiphyProvider>(2),
    Function2<Scope, ParametersHolder, GiphyProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GiphyProvider {
        // Koin's get throws if no RemoteConfig is registered, so that definition must be loaded
        // together with this module.
        return GiphyProviderImpl(scope.get<RemoteConfig>())
    }
}
