/*
 * Koin definition that builds a DebtRecoveryDataSourceImpl whose only dependency, a
 * TransportBffService, is fetched from the calling scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt_recovery.DebtRecoveryDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DebtRecoveryDataSourceSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The class passed to scope.get is computed by KoinUtils.toKClass from the scope, the
        // holder, two decoded strings and the service's Java class. With no qualifier, Koin
        // returns the default binding or throws.
        return DebtRecoveryDataSourceImpl(
            transportBffService = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("GjptZ"),
                    holder,
                    StringDecoder.decode("Gjptu"),
                    TransportBffService::class.java
                ),
                null,
                null
            )
        )
    }

}
