/*
 * Creates a FingerprintInterceptor that is given a FingerprintProvider held in the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.fingerprint.FingerprintProvider
import ar.com.velnorex.modo.sdks.core.networking.interceptors.FingerprintInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [FingerprintInterceptor].
 */
internal class FingerprintInterceptorFactory : Function2<Scope, ParametersHolder, FingerprintInterceptor> {
    /**
     * FingerprintProvider's Java class and two decoded strings go through KClassResolver.toKClass
     * to pick the lookup type. If no binding matches, Koin's get throws.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): FingerprintInterceptor = FingerprintInterceptor(
        fingerprintProvider = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtD"), parameters, StringDecoder.decode("GtBtE"), FingerprintProvider::class.java), null, null),
    )
}
