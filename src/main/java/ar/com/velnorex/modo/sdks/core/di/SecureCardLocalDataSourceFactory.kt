/*
 * Creates a SecureCardLocalDataSourceImpl for Koin around a SecureCardDao. The DAO is fetched from
 * the scope by a class computed by KClassResolver, with no qualifier and no parameters.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSourceImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating a [SecureCardLocalDataSourceImpl]. */
class SecureCardLocalDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = SecureCardLocalDataSourceImpl(
        scope.get(
            KClassResolver.toKClass(scope, StringDecoder.decode("GtBH"), holder, StringDecoder.decode("GtB8"), SecureCardDao::class.java),
            null,
            null
        )
    )
}
