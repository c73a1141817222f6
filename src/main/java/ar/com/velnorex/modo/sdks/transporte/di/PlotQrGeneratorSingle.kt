/*
 * Koin definition that builds a PlotQrGeneratorImpl from two scope lookups: a
 * TransportDataSignerManager passed as certificateManager, and a Logger. Both lookups run whenever
 * invoke runs, so a missing binding for either makes Koin throw.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.security.datasigner.TransportDataSignerManager
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.PlotQrGeneratorImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlotQrGeneratorSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Only the signer manager's class goes through KoinUtils.toKClass, while Logger is
        // requested directly by its KClass.
        return PlotQrGeneratorImpl(
            certificateManager = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("GjpG"),
                    holder,
                    StringDecoder.decode("Gjpt"),
                    TransportDataSignerManager::class.java
                ),
                null,
                null
            ),
            logger = scope.get(
                clazz = Logger::class,
                null,
                null
            )
        )
    }

}
