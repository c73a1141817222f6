/*
 * Supplies a MainThreadHandlerProviderImpl from its empty constructor; the scope and parameters
 * that Koin passes to invoke are left unused.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.utils.MainThreadHandlerProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [MainThreadHandlerProviderImpl].
 */
internal class MainThreadHandlerProviderImplSingleton : Function2<Scope, ParametersHolder, MainThreadHandlerProviderImpl> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): MainThreadHandlerProviderImpl = MainThreadHandlerProviderImpl()
}
