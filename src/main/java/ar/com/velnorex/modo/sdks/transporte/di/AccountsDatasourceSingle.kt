/*
 * Koin definition that builds an AccountsDatasourceImpl on top of the TransportBffService found in
 * the calling scope. Each invoke returns a fresh object, and any reuse depends on how the
 * definition is registered.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.accounts.AccountsDatasourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountsDatasourceSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The holder reaches only KoinUtils.toKClass, not the service lookup itself, which passes
        // null parameters.
        return AccountsDatasourceImpl(
            transportBffService = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("Gjpo"),
                    holder,
                    StringDecoder.decode("GjpS"),
                    TransportBffService::class.java
                ),
                null,
                null
            )
        )
    }

}
