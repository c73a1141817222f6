/*
 * Koin definition that constructs an SDKInfoProviderImpl, ignoring both the scope and the
 * parameter holder.
 */
package ar.com.velnorex.modo.sdk.di

import ar.com.velnorex.modo.sdk.domain.SDKInfoProviderImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SdkInfoProviderFactory : (Scope, ParametersHolder) -> SDKInfoProviderImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = SDKInfoProviderImpl()
}
