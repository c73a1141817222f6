/*
 * Hands Koin a DefaultCustomTabsProvider made by its no-argument constructor; neither the scope
 * nor the parameters are read.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.router.externalwebsites.DefaultCustomTabsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultCustomTabsProvider].
 */
internal class DefaultCustomTabsProviderSingleton : Function2<Scope, ParametersHolder, DefaultCustomTabsProvider> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultCustomTabsProvider = DefaultCustomTabsProvider()
}
