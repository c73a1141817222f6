/*
 * Gives Koin a fresh DeviceUtilsImpl from its empty constructor; FingerprintProvider requests a
 * DeviceUtils from the scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.utils.DeviceUtilsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [DeviceUtilsImpl].
 */
internal class DeviceUtilsImplFactory : Function2<Scope, ParametersHolder, DeviceUtilsImpl> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DeviceUtilsImpl = DeviceUtilsImpl()
}
