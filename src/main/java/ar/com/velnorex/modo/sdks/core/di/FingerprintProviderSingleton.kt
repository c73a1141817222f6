/*
 * Assembles a FingerprintProvider from five parts resolved from the scope: an Android Context, a
 * user agent provider, device utilities, a build wrapper and a biometric helper. DeviceUtilsImpl,
 * BuildWrapperImpl, BiometricHelperImpl and UserAgentProviderImpl have their own definitions in
 * this package.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper
import ar.com.velnorex.modo.sdks.core.commons.utils.BuildWrapper
import ar.com.velnorex.modo.sdks.core.commons.utils.DeviceUtils
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.fingerprint.FingerprintProvider
import ar.com.velnorex.modo.sdks.core.security.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [FingerprintProvider].
 */
internal class FingerprintProviderSingleton : Function2<Scope, ParametersHolder, FingerprintProvider> {
    /**
     * Only Context goes through KClassResolver.toKClass; the other four are requested by fixed
     * interface class, so the implementation each receives depends on what is bound to that
     * interface. The lookups run in the order written.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): FingerprintProvider = FingerprintProvider(
        context = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBty"), parameters, StringDecoder.decode("GtBta"), Context::class.java), null, null),
        userAgentProvider = _scope.get(UserAgentProvider::class, null, null),
        deviceUtils = _scope.get(DeviceUtils::class, null, null),
        buildWrapper = _scope.get(BuildWrapper::class, null, null),
        biometricHelper = _scope.get(BiometricHelper::class, null, null),
    )
}
