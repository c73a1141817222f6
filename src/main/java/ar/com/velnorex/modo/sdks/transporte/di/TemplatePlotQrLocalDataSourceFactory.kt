/*
 * Builds a TemplatePlotQrLocalDataSourceImpl whose only dependency is a TemplateAndConfigsDao
 * resolved from the Koin scope. The DAO class comes from KoinUtils.toKClass, fed with the scope,
 * the caller's parameters and two decoded strings.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TemplateAndConfigsDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TemplatePlotQrLocalDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TemplatePlotQrLocalDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("Gjpq")
        val templateAndConfigsDao = scope.get<TemplateAndConfigsDao>(
            KoinUtils.toKClass(scope, StringDecoder.decode("GjpP"), parametersHolder, param, TemplateAndConfigsDao::class.java),
            null,
            null
        )
        // Typed Any, so callers cast it to the type they expect.
        return TemplatePlotQrLocalDataSourceImpl(templateAndConfigsDao)
    }
}
