/*
 * Builds an ECSecretKeysGeneratorImpl from a key alias read from the first Koin parameter. That
 * alias is passed on to a named KeyGenParameterSpec definition in the same scope, and the resolved
 * spec and the alias both go to the generator, so the spec and the generator refer to the same
 * key.
 */
package ar.com.velnorex.modo.sdks.core.koin

import android.security.keystore.KeyGenParameterSpec
import ar.com.velnorex.modo.sdks.core.security.secretkeys.ECSecretKeysGeneratorImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Defines how a [ECSecretKeysGeneratorImpl] instance using EC should be built.
 */
internal object EcGeneratorFactory : (Scope, ParametersHolder) -> ECSecretKeysGeneratorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): ECSecretKeysGeneratorImpl {
        val keyAlias = holder.elementAt<String>(
            0,
            KClassResolver.toKClass(
                scope,
                StringDecoder.decode("GtiF"),
                holder,
                StringDecoder.decode("Gtiy"),
                String::class.java
            )
        ) // String for the keyName

        val ecSpec = scope.get<KeyGenParameterSpec>(
            KeyGenParameterSpec::class,
            named(StringDecoder.decode("GtiM"))
        ) {
            // The spec definition receives the alias as its only parameter, at index 0, which is
            // where the spec factories here read it.
            parametersOf(keyAlias)
        }
        return ECSecretKeysGeneratorImpl(ecSpec, keyAlias)
    }
}
