/*
 * Koin definition that hands back the ContentResolver of the Android context registered with Koin.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentResolverFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Koin must have been started with an Android context, or this lookup fails.
        return scope.androidContext().contentResolver
    }
}
