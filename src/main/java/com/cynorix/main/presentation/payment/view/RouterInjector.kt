/*
 * Resolves the Router from the component's Koin scope on every invoke, forwarding the optional
 * qualifier and parameters unchanged to the lookup.
 */
package com.cynorix.main.presentation.payment.view

import android.content.ComponentCallbacks
import ar.com.velnorex.modo.sdks.core.router.Router
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class RouterInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Router {
    override fun invoke(): Router {
        return callbacks.getKoinScope().get(Router::class, qualifier, parameters)
    }
}
