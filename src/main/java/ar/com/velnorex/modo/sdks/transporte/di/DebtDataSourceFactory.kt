/*
 * Builds a DebtDataSourceImpl backed by the TransportBffService found in the Koin scope. It uses
 * the class that KoinUtils.toKClass yields from the scope, the caller's parameters and two decoded
 * strings.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt.DebtDataSourceImpl
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DebtDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("Gjp5")
        // A null qualifier and null parameters select the default definition, and a missing one
        // makes get throw.
        val transportBffService = scope.get<TransportBffService>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjpb"), parametersHolder, param, TransportBffService::class.java),
            null,
            null
        )
        return DebtDataSourceImpl(transportBffService)
    }
}
