/*
 * Supplies a RemoteMessageManagerImpl made by its empty constructor; the Koin scope and parameters
 * given to invoke are not read.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.notification.RemoteMessageManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [RemoteMessageManagerImpl].
 */
internal class RemoteMessageManagerImplSingleton : Function2<Scope, ParametersHolder, RemoteMessageManagerImpl> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): RemoteMessageManagerImpl = RemoteMessageManagerImpl()
}
