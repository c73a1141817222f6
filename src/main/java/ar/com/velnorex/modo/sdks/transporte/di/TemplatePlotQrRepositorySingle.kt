/*
 * Koin definition that assembles a TemplatePlotQrRepositoryImpl from a remote
 * TemplatePlotQrDataSource and a TemplatePlotQrLocalDataSource, both resolved from the calling
 * scope each time invoke runs.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TemplatePlotQrLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.template_plot_qr.TemplatePlotQrDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.template_plot_qr.TemplatePlotQrRepositoryImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TemplatePlotQrRepositorySingle : Function2<Scope, ParametersHolder, Any> {
    /**
     * The remote source is looked up with a class from KoinUtils.toKClass, built from the scope,
     * the holder and two decoded strings.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The local source is requested directly by KClass with no qualifier or parameters, and
        // Koin throws if it is unbound.
        return TemplatePlotQrRepositoryImpl(
            dataSource = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("Gjpu"),
                    holder,
                    StringDecoder.decode("GjpT"),
                    TemplatePlotQrDataSource::class.java
                ),
                null,
                null
            ),
            localDataSource = scope.get(
                clazz = TemplatePlotQrLocalDataSource::class,
                null,
                null
            )
        )
    }

}
