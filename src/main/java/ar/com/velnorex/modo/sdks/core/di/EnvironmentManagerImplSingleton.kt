/*
 * Creates an EnvironmentManagerImpl with no dependencies; EnvironmentValidatorImpl, JWSManagerImpl
 * and RetrofitProviderImpl each request an EnvironmentManager from the scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [EnvironmentManagerImpl].
 */
internal class EnvironmentManagerImplSingleton : Function2<Scope, ParametersHolder, EnvironmentManagerImpl> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): EnvironmentManagerImpl = EnvironmentManagerImpl()
}
