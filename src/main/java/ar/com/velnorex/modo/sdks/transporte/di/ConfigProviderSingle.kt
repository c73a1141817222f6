/*
 * Koin definition that returns a new ConfigProviderImpl, which takes no constructor arguments, so
 * neither the scope nor the holder is read.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigProviderSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return ConfigProviderImpl()
    }

}
