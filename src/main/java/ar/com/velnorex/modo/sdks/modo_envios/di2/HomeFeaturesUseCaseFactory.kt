/*
 * Koin definition that wraps the scope's HomeFeaturesRepository in a new
 * GetHomeFeaturesUseCaseImpl.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.HomeFeaturesRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetHomeFeaturesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeFeaturesUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The repository is resolved by interface type with a null qualifier and no parameters, so
        // the concrete repository used depends entirely on the HomeFeaturesRepository binding.
        return GetHomeFeaturesUseCaseImpl(
            scope.get(
                clazz = HomeFeaturesRepository::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
