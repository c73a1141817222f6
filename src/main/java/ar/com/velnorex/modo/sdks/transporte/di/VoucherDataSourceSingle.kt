/*
 * Koin definition that builds a VoucherDataSourceImpl on top of the TransportBffService found in
 * the calling scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.voucher.VoucherDataSourceImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VoucherDataSourceSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // KoinUtils.toKClass supplies the class for the service lookup from two decoded strings,
        // the scope, the holder and the Java class. Koin throws if no unqualified binding exists.
        return VoucherDataSourceImpl(
            transportBffService = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("Gjpe"),
                    holder,
                    StringDecoder.decode("GjpW"),
                    TransportBffService::class.java
                ),
                null,
                null
            )
        )
    }

}
