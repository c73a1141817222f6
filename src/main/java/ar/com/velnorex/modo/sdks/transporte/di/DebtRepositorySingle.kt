/*
 * Koin definition that builds a DebtRepositoryImpl around a DebtDataSource taken from the calling
 * scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.debt.DebtDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.debt.DebtRepositoryImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DebtRepositorySingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The DebtDataSource class is obtained through KoinUtils.toKClass. Resolution fails with a
        // Koin exception if no unqualified DebtDataSource definition is available in the scope.
        return DebtRepositoryImpl(dataSource = scope.get(
            KoinUtils.toKClass(
                scope,
                StringDecoder.decode("GjpK"),
                holder,
                StringDecoder.decode("Gjpg"),
                DebtDataSource::class.java
            ),
            null,
            null
        ))    }

}
