/*
 * Hands Koin a Router built by its no-argument constructor, without reading the scope or
 * parameters.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.router.Router
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [Router].
 */
internal class RouterSingleton : Function2<Scope, ParametersHolder, Router> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): Router = Router()
}
