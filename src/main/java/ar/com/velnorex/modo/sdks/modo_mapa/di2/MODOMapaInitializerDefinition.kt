/*
 * Koin definition constructing MODOMapaInitializerImpl with the Router resolved from the current
 * scope as its only argument.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.modo_mapa.main.MODOMapaInitializerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MODOMapaInitializerDefinition : Scope.(ParametersHolder) -> MODOMapaInitializerImpl = {
    MODOMapaInitializerImpl(
        get<Router>(),
    )
}
