/*
 * Builds an EdDSASecretKeysGeneratorImpl from a key alias, taken as the first Koin parameter, and
 * a SecureUseCase resolved from the same scope. Unlike the EC and RSA generator factories, it
 * looks up no KeyGenParameterSpec.
 */
package ar.com.velnorex.modo.sdks.core.koin

import ar.com.velnorex.modo.sdks.core.datasource.SecureUseCase
import ar.com.velnorex.modo.sdks.core.security.secretkeys.EdDSASecretKeysGeneratorImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how a [EdDSASecretKeysGeneratorImpl] instance should be built.
 */
internal object EdDsaGeneratorFactory : (Scope, ParametersHolder) -> EdDSASecretKeysGeneratorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): EdDSASecretKeysGeneratorImpl {
        val keyAlias = holder.elementAt<String>(
            0,
            KClassResolver.toKClass(
                scope,
                StringDecoder.decode("GtiG"),
                holder,
                StringDecoder.decode("Gtit"),
                String::class.java
            )
        ) // String for the keyName
        // Resolved with no qualifier and no parameters, so the scope must hold an unqualified
        // SecureUseCase definition, or Koin throws.
        val secureUsecCase = scope.get<SecureUseCase>()
        return EdDSASecretKeysGeneratorImpl(
            keyAlias,
            secureUsecCase
        )
    }
}
