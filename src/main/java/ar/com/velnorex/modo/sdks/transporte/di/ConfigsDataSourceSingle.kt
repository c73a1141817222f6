/*
 * Koin definition that builds a ConfigsDataSourceImpl over the TransportBffService resolved from
 * the calling scope, with the lookup class produced by KoinUtils.toKClass.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.config.ConfigsDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigsDataSourceSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Null qualifier and null parameters select the unqualified TransportBffService binding,
        // and the holder is consumed only by toKClass. Koin throws if that binding is missing.
        return ConfigsDataSourceImpl(
            transportBffService = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("GjptT"),
                    holder,
                    StringDecoder.decode("GjptG"),
                    TransportBffService::class.java
                ),
                null,
                null
            )
        )
    }

}
