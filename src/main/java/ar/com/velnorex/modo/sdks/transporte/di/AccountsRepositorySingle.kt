/*
 * Koin definition that assembles an AccountsRepositoryImpl from two scope lookups: a remote
 * AccountsDataSource and an AccountLocalDataSource. Both must already be resolvable in the scope,
 * or Koin throws when invoke runs.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.AccountLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.accounts.AccountsDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.account.AccountsRepositoryImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountsRepositorySingle : Function2<Scope, ParametersHolder, Any> {
    /**
     * The remote source's class goes through KoinUtils.toKClass with two decoded strings and the
     * holder.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The local source is looked up directly by its KClass, with no qualifier and no
        // parameters.
        return AccountsRepositoryImpl(
            dataSource = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("Gjpa"),
                    holder,
                    StringDecoder.decode("GjpQ"),
                    AccountsDataSource::class.java
                ),
                null,
                null
            ),
            localDataSource = scope.get(
                clazz = AccountLocalDataSource::class,
                null,
                null
            )
        )
    }

}
