/*
 * Builds a DeviceRegistrationManagerImpl for Koin. Its DeviceRegistration is resolved through a
 * class computed by KClassResolver from the scope, the parameters and decoded strings.
 * RemoteConfig and Logger are plain unqualified lookups by type in the same scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistration
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationManagerImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating a [DeviceRegistrationManagerImpl]. */
class DeviceRegistrationManagerFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Kotlin evaluates constructor arguments left to right. If DeviceRegistration fails to
     * resolve, the exception propagates before RemoteConfig or Logger is looked up.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        DeviceRegistrationManagerImpl(
            scope.get<DeviceRegistration>(
                KClassResolver.toKClass(scope, StringDecoder.decode("GtBi"), holder, StringDecoder.decode("GtBB"), DeviceRegistration::class.java),
                null,
                null
            ),
            scope.get<RemoteConfig>(),
            scope.get<Logger>()
        )
}
