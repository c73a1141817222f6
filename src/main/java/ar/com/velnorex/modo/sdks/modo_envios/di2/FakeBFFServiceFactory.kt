/*
 * Koin definition that returns a new FakeBFFService, built with no dependencies from the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.FakeBFFService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FakeBFFServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // A new object comes back on each invoke; any reuse depends on registration.
        return FakeBFFService()
    }
}
