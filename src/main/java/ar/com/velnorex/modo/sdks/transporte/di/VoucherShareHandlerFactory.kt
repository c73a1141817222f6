/*
 * Builds a VoucherShareHandler from an Android Context and a Logger resolved from the Koin scope.
 * The Context lookup uses the class from KoinUtils.toKClass with the caller's parameters and two
 * decoded strings, while the Logger is fetched by its own class.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.VoucherShareHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VoucherShareHandlerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("GjpU")
        val resolvedContext = scope.get<Context>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjp7"), parametersHolder, param, Context::class.java),
            null,
            null
        )
        val resolvedLogger = scope.get<Logger>(Logger::class, null, null)
        val context = resolvedContext
        val logger = resolvedLogger
        // The context comes first and the logger second, matching the constructor's order.
        return VoucherShareHandler(context, logger)
    }
}
