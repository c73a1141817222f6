/*
 * Returns a UserAgentProviderImpl made with no arguments; FingerprintProviderSingleton requests a
 * UserAgentProvider from the scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.security.UserAgentProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [UserAgentProviderImpl].
 */
internal class UserAgentProviderImplSingleton : Function2<Scope, ParametersHolder, UserAgentProviderImpl> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): UserAgentProviderImpl = UserAgentProviderImpl()
}
