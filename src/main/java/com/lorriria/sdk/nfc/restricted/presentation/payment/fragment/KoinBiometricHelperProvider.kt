/*
 * Looks up a BiometricHelper in the Koin scope of the given component on every invocation, passing
 * the optional qualifier and parameter supplier through unchanged, so nothing is resolved until
 * invoked.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.content.ComponentCallbacks
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class KoinBiometricHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BiometricHelper {
    override fun invoke(): BiometricHelper {
        return callbacks.getKoinScope().get<BiometricHelper>(qualifier, parameters)
    }
}
