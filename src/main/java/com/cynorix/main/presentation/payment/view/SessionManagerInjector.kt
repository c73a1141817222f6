/*
 * Fetches the SessionManager from the component's Koin scope each time it is invoked. The optional
 * qualifier and parameters are handed through, so the result depends on how Koin defines it.
 */
package com.cynorix.main.presentation.payment.view

import android.content.ComponentCallbacks
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SessionManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SessionManager {
    override fun invoke(): SessionManager {
        return callbacks.getKoinScope().get(SessionManager::class, qualifier, parameters)
    }
}
