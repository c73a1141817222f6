/*
 * Exposes the remote config Koin module as this SDK's list of dependency injection modules.
 */
package ar.com.velnorex.modo.sdks.remote_config_wrapper.di

import ar.com.velnorex.modo.sdks.core.di.DiModule
import org.koin.core.module.Module

object RemoteConfigModule : DiModule() {
    override val diModules: List<Module>
        get() = listOf(
            remoteConfigModule
        )
}
