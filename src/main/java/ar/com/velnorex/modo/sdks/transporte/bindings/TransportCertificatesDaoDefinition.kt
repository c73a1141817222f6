/*
 * Koin-style factory that resolves the RoomProvider from the given scope and returns the transport
 * certificates DAO from its database.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings

import ar.com.velnorex.modo.sdks.transporte.features.data.local.RoomProvider
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransportCertificatesDaoDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            // No qualifier or parameters are passed, so the default RoomProvider binding in the
            // scope is used. The decoded names and the parameter holder given to toKClass do not
            // affect the lookup.
            return scope.get<RoomProvider>(
                clazz = KoinUtils.toKClass(scope, StringDecoder.decode("Gj8D"), parametersHolder, StringDecoder.decode("Gj8E"), RoomProvider::class.java),
                qualifier = null,
                parameters = null
            ).database.transportCertificatesDao()
    }
}
