/*
 * Declares the remote config dependencies as a function applied to a Koin module, registering the
 * data source, use case and implementation as singletons.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper.modules

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.remote_config_wrapper.RemoteConfigImpl
import ar.com.velnorex.modo.sdks.remote_config_wrapper.domain.RemoteConfigDataSource
import ar.com.velnorex.modo.sdks.remote_config_wrapper.domain.RemoteConfigUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf

object RemoteConfigModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.singleOf(::RemoteConfigDataSource)
        module.singleOf(::RemoteConfigUseCase)
        // Binding to RemoteConfig lets callers resolve this implementation through the core
        // interface; singleOf resolves constructor arguments from the container.
        module.singleOf(::RemoteConfigImpl) { bind<RemoteConfig>() }
    }
}
