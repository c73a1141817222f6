/*
 * Looks up RemoteConfig from the given component's Koin scope, passing the optional qualifier and
 * parameters through. The lookup runs on each invoke, so a missing definition fails only then.
 */
package com.cynorix.main.presentation.payment.view

import android.content.ComponentCallbacks
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class RemoteConfigInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RemoteConfig {
    override fun invoke(): RemoteConfig {
        return callbacks.getKoinScope().get(RemoteConfig::class, qualifier, parameters)
    }
}
