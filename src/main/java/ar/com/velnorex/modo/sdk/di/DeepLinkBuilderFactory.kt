/*
 * Koin definition that constructs a DeepLinkBuilderImpl without reading the scope or any passed
 * parameters.
 */
package ar.com.velnorex.modo.sdk.di

import ar.com.velnorex.modo.sdk.domain.deeplinks.DeepLinkBuilderImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeepLinkBuilderFactory : (Scope, ParametersHolder) -> DeepLinkBuilderImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = DeepLinkBuilderImpl()
}
