/*
 * Builds a SecureStorageMigratorImpl for Koin from a Context, a SecureUseCase and a Logger. Only
 * the Context goes through KClassResolver with decoded strings and the caller's parameters. The
 * other two are unqualified lookups by type in the same scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.datasource.migration.SecureStorageMigratorImpl
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating a [SecureStorageMigratorImpl]. */
class SecureStorageMigratorFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = SecureStorageMigratorImpl(
        scope.get<Context>(
            KClassResolver.toKClass(scope, StringDecoder.decode("GtBtA"), holder, StringDecoder.decode("GtBtJ"), Context::class.java),
            null,
            null
        ),
        scope.get<SecureUseCase>(),
        scope.get<Logger>()
    )
}
