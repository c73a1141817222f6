/*
 * Builds an RSASecretKeysGeneratorImpl the same way the EC generator factory does. The alias from
 * the first Koin parameter is passed on to a named KeyGenParameterSpec definition, and the
 * resolved spec plus that alias go to the generator, which keeps both on one key.
 */
package ar.com.velnorex.modo.sdks.core.koin

import android.security.keystore.KeyGenParameterSpec
import ar.com.velnorex.modo.sdks.core.security.secretkeys.RSASecretKeysGeneratorImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Defines how a [RSASecretKeysGeneratorImpl] instance using RSA should be built.
 */
internal object RsaGeneratorFactory : (Scope, ParametersHolder) -> RSASecretKeysGeneratorImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): RSASecretKeysGeneratorImpl {
        val keyAlias = holder.elementAt<String>(
            0,
            KClassResolver.toKClass(
                scope,
                StringDecoder.decode("GtiH"),
                holder,
                StringDecoder.decode("Gti8"),
                String::class.java
            )
        ) // String for the keyName
        val rsaSpec = scope.get<KeyGenParameterSpec>(
            KeyGenParameterSpec::class,
            named(StringDecoder.decode("GtiD"))
        ) {
            // The spec definition must read this alias at index 0, as the spec factories here do.
            parametersOf(keyAlias)
        }
        return RSASecretKeysGeneratorImpl(rsaSpec, keyAlias)
    }
}
