/*
 * Supplies a DefaultSDKInfoProvider built by its no-argument constructor; the Koin scope and
 * parameters are not consulted.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.customproperties.DefaultSDKInfoProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultSDKInfoProvider].
 */
internal class DefaultSDKInfoProviderSingleton : Function2<Scope, ParametersHolder, DefaultSDKInfoProvider> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultSDKInfoProvider = DefaultSDKInfoProvider()
}
