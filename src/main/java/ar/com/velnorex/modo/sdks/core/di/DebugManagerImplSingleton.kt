/*
 * Returns a new DebugManagerImpl built with no arguments; several definitions here request a
 * DebugManager from the scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DebugManagerImpl].
 */
internal class DebugManagerImplSingleton : Function2<Scope, ParametersHolder, DebugManagerImpl> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DebugManagerImpl = DebugManagerImpl()
}
