/*
 * Koin definition function that ignores its scope and parameters and returns a new
 * TransportDataSignerManagerImpl each time it is invoked.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.security.datasigner.TransportDataSignerManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating a [TransportDataSignerManagerImpl]. */
class TransportDataSignerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        TransportDataSignerManagerImpl()
}
