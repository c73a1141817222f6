/*
 * Creates a BiometricHelperImpl around an Android Context taken from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelperImpl
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [BiometricHelperImpl].
 */
internal class BiometricHelperImplFactory : Function2<Scope, ParametersHolder, BiometricHelperImpl> {
    /**
     * The Context type is resolved through KClassResolver.toKClass with Context's Java class, and
     * a new helper is built on every invoke call.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): BiometricHelperImpl = BiometricHelperImpl(
        context = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtB6"), parameters, StringDecoder.decode("GtBk"), Context::class.java), null, null),
    )
}
