/*
 * Produces a DefaultNFCProvider through its empty constructor, ignoring both invoke arguments.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.nfc.DefaultNFCProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultNFCProvider].
 */
internal class DefaultNFCProviderSingleton : Function2<Scope, ParametersHolder, DefaultNFCProvider> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultNFCProvider = DefaultNFCProvider()
}
