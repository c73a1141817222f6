/*
 * Creates a SecureStoreEncryptionHelperImpl for Koin whose only dependency is a Logger. The Logger
 * is resolved by a class that KClassResolver computes from the scope, the parameters and two
 * decoded strings.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.datasource.encription.SecureStoreEncryptionHelperImpl
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating a [SecureStoreEncryptionHelperImpl]. */
class SecureStoreEncryptionHelperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = SecureStoreEncryptionHelperImpl(
        scope.get(
            KClassResolver.toKClass(scope, StringDecoder.decode("GtB9"), holder, StringDecoder.decode("GtB1"), Logger::class.java),
            null,
            null
        )
    )
}
