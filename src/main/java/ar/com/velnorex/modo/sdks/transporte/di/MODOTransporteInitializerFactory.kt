/*
 * Koin definition that creates a MODOTransporteInitializerImpl wired to the Router resolved from
 * the calling scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.main.MODOTransporteInitializerImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MODOTransporteInitializerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Router's lookup class comes from KoinUtils.toKClass with two decoded strings and the
        // holder. The lookup itself forwards no parameters and uses no qualifier.
        return MODOTransporteInitializerImpl(
            router = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("Gjpt5"),
                    holder,
                    StringDecoder.decode("Gjpto"),
                    Router::class.java
                ),
                null,
                null
            )
        )
    }

}
