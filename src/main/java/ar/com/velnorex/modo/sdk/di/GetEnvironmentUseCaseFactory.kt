/*
 * Koin definition that creates a GetEnvironmentUseCaseImpl; it uses neither the scope nor the
 * parameter holder.
 */
package ar.com.velnorex.modo.sdk.di

import ar.com.velnorex.modo.sdk.domain.GetEnvironmentUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetEnvironmentUseCaseFactory : (Scope, ParametersHolder) -> GetEnvironmentUseCaseImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = GetEnvironmentUseCaseImpl()
}
