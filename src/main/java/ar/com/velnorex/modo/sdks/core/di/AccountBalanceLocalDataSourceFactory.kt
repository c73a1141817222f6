/*
 * Koin definition function that ignores both the scope and the parameters and returns a new
 * AccountBalanceLocalDataSourceImpl on every call. Because it returns Any, whoever registers it
 * must cast to the bound type.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.storage.datasource.AccountBalanceLocalDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating an [AccountBalanceLocalDataSourceImpl]. */
class AccountBalanceLocalDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        AccountBalanceLocalDataSourceImpl()
}
