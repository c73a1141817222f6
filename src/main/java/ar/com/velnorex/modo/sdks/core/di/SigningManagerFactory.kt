/*
 * Creates a SigningManagerImpl for Koin with a Logger. The Logger is fetched by a class that
 * KClassResolver computes from the scope, the caller's parameters and decoded strings.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.security.signrequest.SigningManagerImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating a [SigningManagerImpl]. */
class SigningManagerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        SigningManagerImpl(
            scope.get(
                KClassResolver.toKClass(scope, StringDecoder.decode("GtBr"), holder, StringDecoder.decode("GtBv"), Logger::class.java),
                null,
                null
            )
        )
}
