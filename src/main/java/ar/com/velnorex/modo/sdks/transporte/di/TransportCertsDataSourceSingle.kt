/*
 * Koin definition that builds a TransportCertsDataSourceImpl around the TransportBffService
 * resolved from the calling scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.transport_certs.TransportCertsDataSourceImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TransportCertsDataSourceSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The lookup class is computed by KoinUtils.toKClass, the only call that sees the holder.
        // scope.get receives a null qualifier and null parameters, so it returns the default
        // service binding or throws.
        return TransportCertsDataSourceImpl(
            transportBffService = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("GjptC"),
                    holder,
                    StringDecoder.decode("Gjptz"),
                    TransportBffService::class.java
                ),
                null,
                null
            )
        )
    }

}
