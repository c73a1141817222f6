/*
 * Koin definition that builds an AccountLocalDataSourceImpl around an AccountDao resolved from the
 * calling scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.AccountLocalDataSourceImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountLocalDataSourceSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The lookup class comes from KoinUtils.toKClass. The null qualifier and null parameters
        // ask for the unqualified definition, and Koin throws if none is registered.
        return AccountLocalDataSourceImpl(accountDao = scope.get(
            KoinUtils.toKClass(
                scope,
                StringDecoder.decode("GjpH"),
                holder,
                StringDecoder.decode("Gjp8"),
                AccountDao::class.java
            ),
            null,
            null
        ))    }

}
