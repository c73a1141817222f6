/*
 * Creates a TransportSharedPreferencesImpl around the result of buildSharedPref on the Context
 * taken from the scope. The parameter holder is unused.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings

import android.content.Context
import ar.com.velnorex.modo.sdks.transporte.di.buildSharedPref
import ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref.TransportSharedPreferencesImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransportSharedPreferencesDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // A Context must already be resolvable from the scope, or the get call fails before
        // anything is built.
        return TransportSharedPreferencesImpl(scope.get<Context>().buildSharedPref())
    }
}
