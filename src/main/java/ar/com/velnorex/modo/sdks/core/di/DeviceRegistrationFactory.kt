/*
 * Builds a DeviceRegistrationImpl for Koin from two dependencies taken from the given scope. The
 * SecureUseCase is looked up by a class that KClassResolver computes from the scope, the call's
 * parameters and two decoded strings. The Logger is the default definition for its type.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating a [DeviceRegistrationImpl]. */
class DeviceRegistrationFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = DeviceRegistrationImpl(
        scope.get<SecureUseCase>(
            KClassResolver.toKClass(scope, StringDecoder.decode("GtBe"), holder, StringDecoder.decode("GtBW"), SecureUseCase::class.java),
            null,
            null
        ),
        scope.get<Logger>()
    )
}
