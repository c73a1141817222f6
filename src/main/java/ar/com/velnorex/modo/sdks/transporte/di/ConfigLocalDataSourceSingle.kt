/*
 * Koin definition that wraps a ConfigDao from the calling scope in a ConfigLocalDataSourceImpl.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.ConfigDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.ConfigLocalDataSourceImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfigLocalDataSourceSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // KoinUtils.toKClass supplies the class for the DAO lookup from the scope, the holder, two
        // decoded strings and ConfigDao's Java class. The null qualifier and parameters mean the
        // default binding.
        return ConfigLocalDataSourceImpl(configDao = scope.get(
            KoinUtils.toKClass(
                scope,
                StringDecoder.decode("Gjpm"),
                holder,
                StringDecoder.decode("GjpZ"),
                ConfigDao::class.java
            ),
            null,
            null
        ))    }

}
