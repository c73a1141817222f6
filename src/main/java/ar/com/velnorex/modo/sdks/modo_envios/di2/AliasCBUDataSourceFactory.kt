/*
 * Builds an AliasCBUDataSourceImpl for Koin, wiring in the BFFService that the calling scope
 * resolves.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.AliasCBUDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AliasCBUDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The lookup uses the BFFService type with no qualifier, so whichever BFFService
        // definition is unqualified in this scope is the one injected.
        return AliasCBUDataSourceImpl(
            scope.get(
                clazz = BFFService::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
