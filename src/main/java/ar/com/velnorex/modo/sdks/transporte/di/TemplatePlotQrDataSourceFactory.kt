/*
 * Builds a TemplatePlotQrDataSourceImpl over a TransportBffService resolved from the Koin scope.
 * The service class handed to get comes from KoinUtils.toKClass, given the scope, the caller's
 * parameters and two decoded strings.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.TransportBffService
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.template_plot_qr.TemplatePlotQrDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TemplatePlotQrDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("GjpX")
        // Default qualifier and no parameters; an unregistered service makes get throw instead of
        // returning null.
        val transportBffService = scope.get<TransportBffService>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjp3"), parametersHolder, param, TransportBffService::class.java),
            null,
            null
        )
        return TemplatePlotQrDataSourceImpl(transportBffService)
    }
}
